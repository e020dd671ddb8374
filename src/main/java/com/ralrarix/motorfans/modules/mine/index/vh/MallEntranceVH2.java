/*
 * Mall entrance row whose whole item view passes a tap to the callback's navigate2Mall. Each
 * holder gets the callback held by the Creator that built it. setData only keeps the item and does
 * not change any view.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * @Description 商城入口 ViewHolder
 */
public class MallEntranceVH2 extends AbsViewHolder2<MallEntranceVO2> {

    private final ItemInteract interact;

    private MallEntranceVO2 data;

    public MallEntranceVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;

        // The tap is handled in OnSingleClickListener's onClicked hook rather than a plain
        // View.OnClickListener; a null callback makes taps do nothing.
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if(interact != null){
                    interact.navigate2Mall();
                }
            }
        });
    }

    @Override
    public void setData(MallEntranceVO2 data) {
        this.data = data;

    }


    // ================================ inner ================================
    public final static class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MallEntranceVO2> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_mall_entrance, parent, false);
            return new MallEntranceVH2(view, interact);
        }
    }

    public interface ItemInteract {

        void navigate2Mall();

    }


}
