package com.ralrarix.motorfans.ad.mtg.vh;

import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.ad.mtg.MtgAdHandlerManager;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * The cell of a Mintegral ad slot (older adapter), in one of three layouts: it shows when the
 * slot's loader holds an ad, and otherwise takes no room.
 */
public abstract class AbsMtgAdVH1 extends AbsViewHolder<DataSet.Data> {

    /** What the list's page does with the ad cells (nothing is asked of it yet). */
    public interface ItemInteract {
    }

    protected final ItemInteract interact;

    public AbsMtgAdVH1(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(DataSet.Data data) {
        boolean show = data instanceof MtgAdVO1
                && MtgAdHandlerManager.getInstance()
                .getLoader(((MtgAdVO1) data).getAdPoint(), ((MtgAdVO1) data).getUnitId()).hasPlaceHolder();
        showOrCollapse(itemView, show);
    }

    static void showOrCollapse(View itemView, boolean show) {
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null) {
            lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(lp);
        }
    }
}
