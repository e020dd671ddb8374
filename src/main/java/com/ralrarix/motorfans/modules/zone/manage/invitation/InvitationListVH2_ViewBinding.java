/*
 * Binds the invitation text, author avatar and user name views of a list item to an
 * InvitationListVH2, and clears those fields again. The constructor looks up each id inside the
 * given source view and stores the result on the holder. unbind nulls the same three fields and
 * may be called only once, because the stored target is cleared first.
 */
package com.ralrarix.motorfans.modules.zone.manage.invitation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class InvitationListVH2_ViewBinding implements Unbinder {
    private InvitationListVH2 target;

    public InvitationListVH2_ViewBinding(InvitationListVH2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the source or the view is of
        // another class, so the item layout must contain all three ids with these view types.
        target.mInvitationTv = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'mInvitationTv'", TextView.class);
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mCircleImageView'", CircleImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InvitationListVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInvitationTv = null;
        target.mCircleImageView = null;
        target.mUserNameTv = null;
    }
}
