/*
 * Binds one rider of the near-by row: the gender view shows the rider's gender and avatar, and the
 * knight badge shows only for a regional knight. The constructor is private, so holders come only
 * from the nested Creator, which inflates the item layout.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** A rider's avatar in the near-by row, with the knight badge for the regional knight. */
public class NearByUserItemVH2 extends AbsViewHolder2<NearByUserItemVO2> {

    @BindView(R.id.iv_left)
    MotorGenderView vLeftIV;
    @BindView(R.id.iv_icon)
    ImageView mImageIcon;

    private NearByUserItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NearByUserItemVO2 data) {
        vLeftIV.setData(data.getGender(), data.getAvatar());
        // Visibility is set both ways because a recycled holder may still show a previous rider's
        // badge.
        mImageIcon.setVisibility(data.isRegionalKnight() ? View.VISIBLE : View.GONE);
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<NearByUserItemVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the item itself, but parent
            // still supplies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_near_by_user_item, parent, false);
            return new NearByUserItemVH2(view);
        }
    }
}
