/*
 * Connects the reply holder's author and content text views and its reply container to views in
 * the item layout, and clears all three on unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentReplyItemVH2_ViewBinding implements Unbinder {

    private MomentReplyItemVH2 target;

    public MomentReplyItemVH2_ViewBinding(MomentReplyItemVH2 target, View source) {
        this.target = target;

        target.vAutherTV = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'vAutherTV'", TextView.class);
        target.vContentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'vContentTV'", TextView.class);
        // The container field is a plain View, so no type check is done here.
        target.vReplyContainerLL = Utils.findRequiredView(source, R.id.ll_reply, "field 'vReplyContainerLL'");
    }

    @Override
    public void unbind() {
        MomentReplyItemVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeat call throws.
        this.target = null;

        target.vAutherTV = null;
        target.vContentTV = null;
        target.vReplyContainerLL = null;
    }
}
