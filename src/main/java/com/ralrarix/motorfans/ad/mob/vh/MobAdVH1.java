package com.ralrarix.motorfans.ad.mob.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ad.mob.MobAdHandlerManager;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

/**
 * The cell of a Mob ad slot (older adapter): its container shows the slot's ad when the slot's
 * loader holds one; otherwise the cell takes no room.
 */
public class MobAdVH1 extends AbsViewHolder<DataSet.Data> {

    FrameLayout mModAdContainer;

    /** What the list's page does with the ad cells (nothing is asked of it yet). */
    public interface ItemInteract {
    }

    public MobAdVH1(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DataSet.Data data) {
        boolean show = false;
        if (data instanceof MobAdVO1) {
            MobAdVO1 vo = (MobAdVO1) data;
            int style = com.zenderen.android.util.CommonUtil.toInt(vo.getStyle(), 0);
            show = MobAdHandlerManager.getInstance().getLoader(vo.getAdPoint(), mModAdContainer, style).hasPlaceHolder();
        }
        MobAdCells.showOrCollapse(itemView, show);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_mob_ad, parent, false);
            return new MobAdVH1(view);
        }
    }
}
