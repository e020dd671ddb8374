package com.ralrarix.motorfans.modules.qa.detail;

import android.view.ViewGroup;

import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

/**
 * Lets a list of the app's own adapter (RvAdapter, DataSet) show a card written for the Pandora
 * adapter (an AbsViewHolder2, e.g. the feed's small-picture and grid cards): the cell shows the
 * card's view and hands it its data and its window events.
 */
final class PandoraCellCreator extends ViewHolderCreator {

    private final osp.leobert.android.pandora.rv.ViewHolderCreator creator;

    PandoraCellCreator(osp.leobert.android.pandora.rv.ViewHolderCreator creator) {
        this.creator = creator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AbsViewHolder createViewHolder(ViewGroup parent) {
        return new Cell((AbsViewHolder2<Object>) creator.createViewHolder(parent));
    }

    private static final class Cell extends AbsViewHolder<Object> {
        private final AbsViewHolder2<Object> card;

        Cell(AbsViewHolder2<Object> card) {
            super(card.itemView);
            this.card = card;
        }

        @Override
        public void bindViews() {
            // the card found its views when it was made
        }

        @Override
        public void setData(Object data) {
            card.setData(data);
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            card.onViewAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();
            card.onViewDetachedFromWindow();
        }
    }
}
