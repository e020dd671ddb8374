/*
 * Holds the row inflated from app_item_last_viewed and turns a tap on its ll_item view into a call
 * to ItemInteract.onClickListener. The callback takes no arguments, so every row reports the same
 * event, and setData only stores the item. Creator passes one shared ItemInteract to every holder
 * and inflates each row without attaching it to the parent.
 */
package com.ralrarix.motorfans.modules.index.vh.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexViewedSectionVH2 extends AbsViewHolder2<IndexViewedSectionVO2> {

    @BindView(R.id.ll_item)
    View vItemContainer;
    private final ItemInteract itemInteract;
    private IndexViewedSectionVO2 data;

    public IndexViewedSectionVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;

        // This is attached in the constructor, which needs vItemContainer to be bound by the time
        // super(itemView) returns. A null itemInteract turns the tap into a no-op.
        vItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IndexViewedSectionVH2.this.itemInteract != null) {
                    IndexViewedSectionVH2.this.itemInteract.onClickListener();
                }
            }
        });
    }

    @Override
    public void setData(IndexViewedSectionVO2 data) {
        this.data = data;
    }

    public interface ItemInteract {

        void onClickListener();

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }


        @Override
        public AbsViewHolder2<IndexViewedSectionVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_item_last_viewed, parent, false);
            return new IndexViewedSectionVH2(v, itemInteract);
        }
    }

}
