package com.ralrarix.motorfans.ad.mtg.vh;

import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.ad.mtg.MtgAdHandlerManager;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The cell of a Mintegral ad slot (Pandora list), in one of three layouts: it shows when the
 * slot's loader holds an ad, and otherwise takes no room.
 */
public abstract class AbsMtgAdVH2 extends AbsViewHolder2<DataSet.Data> {

    /** What the list's page does with the ad cells (nothing is asked of it yet). */
    public interface ItemInteract {
    }

    protected final ItemInteract interact;

    public AbsMtgAdVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(DataSet.Data data) {
        boolean show = data instanceof MtgAdVO2
                && MtgAdHandlerManager.getInstance()
                .getLoader(((MtgAdVO2) data).getAdPoint(), ((MtgAdVO2) data).getUnitId()).hasPlaceHolder();
        AbsMtgAdVH1.showOrCollapse(itemView, show);
    }

    /** Makes the cells of one layout. */
    public abstract static class Creator extends osp.leobert.android.pandora.rv.ViewHolderCreator {
        @Override
        public abstract AbsMtgAdVH2 createViewHolder(ViewGroup parent);
    }
}
