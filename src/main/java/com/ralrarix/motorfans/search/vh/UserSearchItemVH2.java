/*
 * Shows an AuthorEntity as a user row of search results. The avatar goes through
 * ImageLoader.adapterLoadAvatar, the name goes into name_tv and the follow state goes into the
 * FollowStatusView. The Creator inflates app_vh_user_search_item and builds one holder for each
 * new row.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.view.FollowStatusView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A user row of the combined search's user group (avatar, name, follow state), as its
 * ButterKnife binding has it; SearchDVRelation picks it for a user.
 */
public class UserSearchItemVH2 extends AbsViewHolder2<AuthorEntity> {
    FollowStatusView vFollowView;
    View vContainerView;
    CircleImageView circle_authorView;
    ImageView img_certify;
    TextView name_tv;
    ImageView gender_view;
    LinearLayout author_container;
    TextView motor_tv;
    TextView brief_tv;
    LinearLayout item_total;

    public UserSearchItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AuthorEntity data) {
        // autherimg, auther and followType are public fields of the entity; data must be non-null,
        // since these fields are read without a check.
        ImageLoader.adapterLoadAvatar(circle_authorView, data.autherimg);
        name_tv.setText(data.auther);
        // followType is passed on unchanged, so the FollowStatusView alone decides how each value
        // is drawn.
        vFollowView.setStatus(data.followType);
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<AuthorEntity> createViewHolder(ViewGroup parent) {
            return new UserSearchItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_user_search_item, parent, false));
        }
    }
}
