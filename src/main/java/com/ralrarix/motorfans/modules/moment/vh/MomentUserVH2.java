/*
 * Shows a post's author with avatar, name and certifications, plus a follow button. Each setData
 * rebinds the author view, replaces its bio click listener and re-registers the follow view. The
 * listener reads the holder's data field when tapped, so it always uses the VO bound last. Follow
 * visibility is set in both branches, so a recycled holder never keeps the previous item's state.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.view.FollowView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 动态用户VH
 */
public class MomentUserVH2 extends AbsViewHolder2<MomentUserVO2> {

    @BindView(R.id.rl_auther_container)
    View vContainerView;
    @BindView(R.id.include_moment_author)
    MotorAuthorCertifyView2 vAuthorView;
    @BindView(R.id.include_moment_follow)
    FollowView vFollowView;

    private final ItemInteract itemInteract;
    private MomentUserVO2 data;

    public MomentUserVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.itemInteract = interact;
    }

    @Override
    public void setData(MomentUserVO2 data) {
        this.data = data;

        // The author id goes in here as a String, but as an int to UserBio2Activity and to the
        // follow view.
        vAuthorView.setData(String.valueOf(data.getAutherid()), data.getAuther(), data.getAutherimg(), data.getCertifyList());
        vAuthorView.setUserBioClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // An exception from startActivity is printed and swallowed, so onNavigate2Bio
                // still runs.
                try {
                    UserBio2Activity.startActivity(getContext(), MomentUserVH2.this.data.getAutherid());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (null != itemInteract) itemInteract.onNavigate2Bio(MomentUserVH2.this.data);
            }
        });

        vFollowView.setInGroup();
        // Without an interact object, the group event passed here is null.
        vFollowView.addPeopleListener(
                data.getAutherid(),
                -1,
                data.getFollowType(),
                data.getType(),
                itemInteract != null ? itemInteract.delegateFollowGroup() : null);
        // 关注按钮仅在可关注且非本人时显示
        if (data.getFollowType() == 2 && data.getAutherid() != IUserInfoHolder.userInfo.getUid()) {
            vFollowView.setVisibility(View.VISIBLE);
        } else {
            vFollowView.setVisibility(View.GONE);
        }
    }

    public interface ItemInteract {
        /**
         * This is a no-op by default, so implementers need to supply only delegateFollowGroup.
         */
        default void onNavigate2Bio(MomentUserVO2 vo) {

        }

        /**
         * 关注操作所用的分组事件
         */
        GroupEvent delegateFollowGroup();
    }

    /**
     * Inflates app_moment_vh_user without attaching it, and shares one callback across all its
     * holders.
     */
    static public final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(final ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MomentUserVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_user, parent, false);

            return new MomentUserVH2(itemView, itemInteract);
        }
    }
}
