package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexDTO;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The video of a moment card. A tap opens the mini-video list, or the detail page of an essay.
 */
public interface FeedMomentVideoVO2 extends DataSet.Data<FeedMomentVideoVO2, AbsViewHolder2<FeedMomentVideoVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentVideoVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    /** The horizontal margin (px) the video leaves on each side of the card. */
    int getLandMargin();

    class Impl implements FeedMomentVideoVO2 {
        private final IndexDTO dto;
        private final int landMargin;

        public Impl(IndexDTO dto) {
            this(dto, 0);
        }

        public Impl(IndexDTO dto, int landMargin) {
            this.dto = dto;
            this.landMargin = landMargin;
        }

        public IndexDTO getDto() {
            return dto;
        }

        @Override
        public String getMomentId() {
            return String.valueOf(dto.id);
        }

        @Override
        public String getType() {
            return dto.type;
        }

        @Override
        public int getLandMargin() {
            return landMargin;
        }
    }
}
