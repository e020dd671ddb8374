/*
 * Binds EmptyCommentVH2's tvEmpty to the TextView with id tv_empty, and clears it again in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class EmptyCommentVH2_ViewBinding implements Unbinder {

    private EmptyCommentVH2 target;

    public EmptyCommentVH2_ViewBinding(EmptyCommentVH2 target, View view) {
        this.target = target;

        // Throws, naming tvEmpty, if tv_empty is absent or is not a TextView.
        target.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // target stays non-null only until the first unbind, so a later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        EmptyCommentVH2 mTarget = target;
        target = null;

        mTarget.tvEmpty = null;
    }
}
