/*
 * Entry row leading to certification. The whole item view is clickable and passes the tap to the
 * callback's navigate2H5Certify. The Creator inflates the layout and hands its one callback to
 * every holder it creates. setData only keeps the item and changes no view.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * @Description 认证入口 ViewHolder
 */

public class HaloCertifyVH2 extends AbsViewHolder2<HaloCertifyVO2>{

    private final ItemInteract interact;

    private HaloCertifyVO2 data;

    public HaloCertifyVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The listener sits on the root item view, so a tap anywhere in the row counts; with a
        // null callback, taps are ignored.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=interact){
                    interact.navigate2H5Certify();
                }
            }
        });

    }

    @Override
    public void setData(HaloCertifyVO2 data) {
        this.data = data;
    }

    // ================================ inner ================================
    public final static class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<HaloCertifyVO2> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_halo_certify, parent, false);
            return new HaloCertifyVH2(view, interact);
        }
    }

    public interface ItemInteract {

        void navigate2H5Certify();

    }
}
