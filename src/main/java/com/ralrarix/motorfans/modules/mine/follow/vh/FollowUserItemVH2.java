package com.ralrarix.motorfans.modules.mine.follow.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.FollowStatusView;

/**
 * Another version's row of a followed user: avatar, badge, name, gender, motor, brief and follow button.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class FollowUserItemVH2 extends RecyclerView.ViewHolder {
    FollowStatusView vFollowView;
    CircleImageView circle_authorView;
    ImageView img_certify;
    TextView name_tv;
    ImageView gender_view;
    LinearLayout author_container;
    TextView motor_tv;
    TextView brief_tv;
    LinearLayout item_total;
    View vContainerView;

    public FollowUserItemVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_follow_user_item, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
