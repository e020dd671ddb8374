/*
 * Reuses GridBrandVH's binding and tap handling for a one-line row; only the inflated layout
 * differs.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A brand row of the pop-up's letter-ordered list: logo and name in a line; a tap chooses it.
 */
public class LineBrandVH extends GridBrandVH {

    public LineBrandVH(View itemView, GridBrandVH.ItemInteract itemInteract) {
        super(itemView, itemInteract);
    }

    /**
     * Adds no method, so one listener object can serve both this Creator and the grid's.
     */
    public interface ItemInteract extends GridBrandVH.ItemInteract {
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public LineBrandVH createViewHolder(ViewGroup parent) {
            // The narrower interact type is accepted by GridBrandVH's constructor, which stores
            // and calls it as the grid's interact.
            return new LineBrandVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_line_brand, parent, false), itemInteract);
        }
    }
}
