/*
 * The big-picture layout of the Mintegral ad cell for the older adapter. The holder adds nothing
 * to AbsMtgAdVH1, whose setData shows the cell when the slot's loader holds an ad and otherwise
 * collapses it. Its Creator inflates this layout for each new cell.
 */
package com.ralrarix.motorfans.ad.mtg.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class MtgAdBigVH1 extends AbsMtgAdVH1 {

    public MtgAdBigVH1(View itemView, ItemInteract interact) {
        super(itemView, interact);
    }

    /**
     * Builds big-picture holders. The ItemInteract given here, which may be null, is shared by
     * every holder it creates.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, because the RecyclerView adds the view itself and
            // the parent only supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_mtg_ad_big,
                    parent, false);
            return new MtgAdBigVH1(view, this.interact);
        }
    }
}
