/*
 * ButterKnife binding for FollowTagItemVH2 that finds the tv_item text view in the row and clears
 * it on unbind.
 */
package com.ralrarix.motorfans.modules.mine.follow.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class FollowTagItemVH2_ViewBinding implements Unbinder {

    private FollowTagItemVH2 target;

    public FollowTagItemVH2_ViewBinding(FollowTagItemVH2 target, View source) {
        this.target = target;

        target.vTextView = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'vTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowTagItemVH2 target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vTextView = null;
    }

}
