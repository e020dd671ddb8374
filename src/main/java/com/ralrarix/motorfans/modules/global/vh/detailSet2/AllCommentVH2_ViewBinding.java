/*
 * Binds AllCommentVH2's text field to the TextView with id text, and nulls it in unbind, which may
 * run only once.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AllCommentVH2_ViewBinding implements Unbinder {

    private AllCommentVH2 target;

    public AllCommentVH2_ViewBinding(AllCommentVH2 target, View view) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or is not a TextView.
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        // The value is copied to a local before the null check. A repeat call still throws, as in
        // the other bindings.
        AllCommentVH2 mTarget = target;
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        mTarget.text = null;
    }
}
