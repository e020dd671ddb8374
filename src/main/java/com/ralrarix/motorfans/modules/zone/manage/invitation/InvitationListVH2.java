package com.ralrarix.motorfans.modules.zone.manage.invitation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

/**
 * Another version's row of a zone invitation: the invitation, the user's avatar and name.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class InvitationListVH2 extends RecyclerView.ViewHolder {
    TextView mInvitationTv;
    CircleImageView mCircleImageView;
    TextView mUserNameTv;

    public InvitationListVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_invitation_list, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
