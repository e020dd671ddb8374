package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** A viewed content without pictures: its title. */
public class HistoryTextVH2 extends HistoryVH2 {

    TextView tvTitle;

    HistoryTextVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView, interact, timeLineDecor);
    }

    @Override
    void show(CollectionDto data) {
        tvTitle.setText(titleOf(data));
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        private final TimeLineDecor timeLineDecor;

        public Creator(ItemInteract interact, TimeLineDecor timeLineDecor) {
            this.interact = interact;
            this.timeLineDecor = timeLineDecor;
        }

        @Override
        public AbsViewHolder2<CollectionDto> createViewHolder(ViewGroup parent) {
            return new HistoryTextVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_history_text, parent, false), interact, timeLineDecor);
        }
    }
}
