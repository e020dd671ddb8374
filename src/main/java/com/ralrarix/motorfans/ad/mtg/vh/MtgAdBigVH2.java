/*
 * The big-picture layout of the Mintegral ad cell for Pandora lists. AbsMtgAdVH2.setData decides
 * whether the cell shows, and the Creator inflates the same layout as MtgAdBigVH1.
 */
package com.ralrarix.motorfans.ad.mtg.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;

public class MtgAdBigVH2 extends AbsMtgAdVH2 {

    public MtgAdBigVH2(View itemView, ItemInteract interact) {
        super(itemView, interact);
    }

    /**
     * Keeps its own ItemInteract because AbsMtgAdVH2.Creator holds none, and hands it to every
     * holder it makes.
     */
    public static final class Creator extends AbsMtgAdVH2.Creator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsMtgAdVH2 createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_mtg_ad_big,
                    parent, false);
            return new MtgAdBigVH2(view, this.interact);
        }
    }
}
