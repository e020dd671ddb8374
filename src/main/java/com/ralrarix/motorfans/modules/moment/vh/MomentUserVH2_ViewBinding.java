/*
 * Connects the user holder's follow view, author view and container view to the item layout, and
 * clears all three on unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.view.FollowView;

public class MomentUserVH2_ViewBinding implements Unbinder {

    private MomentUserVH2 target;

    public MomentUserVH2_ViewBinding(MomentUserVH2 target, View source) {
        this.target = target;

        // The follow and author fields are checked against their widget types, and a missing or
        // mismatched view throws during binding.
        target.vFollowView = Utils.findRequiredViewAsType(source, R.id.include_moment_follow, "field 'vFollowView'", FollowView.class);
        target.vAuthorView = Utils.findRequiredViewAsType(source, R.id.include_moment_author, "field 'vAuthorView'", MotorAuthorCertifyView2.class);
        // The container is a plain View, so it needs no type check.
        target.vContainerView = Utils.findRequiredView(source, R.id.rl_auther_container, "field 'vContainerView'");
    }

    @Override
    public void unbind() {
        MomentUserVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vFollowView = null;
        target.vAuthorView = null;
        target.vContainerView = null;
    }
}
