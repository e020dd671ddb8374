/*
 * Holds the list row inflated from app_vh_index_mod_ad, with its FrameLayout container bound
 * through ButterKnife. Creator passes the same ItemInteract to every holder it makes. setData only
 * keeps the item in a field, so binding a new item changes nothing on screen.
 */
package com.ralrarix.motorfans.modules.index.vh.modad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexModAdVH2 extends AbsViewHolder2<IndexModAdVO2> {

    @BindView(R.id.mod_ad_container)
    FrameLayout mModAdContainer;
    private final ItemInteract itemInteract;
    private IndexModAdVO2 data;

    public IndexModAdVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(IndexModAdVO2 data) {
        this.data = data;
    }

    public interface ItemInteract {

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<IndexModAdVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the list adds the row view itself; attaching it here
            // as well would add it to the parent twice.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_index_mod_ad, parent, false);
            return new IndexModAdVH2(v, itemInteract);
        }
    }

}
