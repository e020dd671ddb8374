/*
 * Exposes a feed IndexDTO's id, type and location to the location line of a moment card. The Impl
 * reads the DTO on each call, so it reflects the DTO's current fields, and it binds itself to any
 * non-null view holder.
 */
package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import osp.leobert.android.pandora.rv.DataSet;

/**
 * The location of a moment card: where it was posted.
 */
public interface FeedMomentLocationVO2 extends DataSet.Data<FeedMomentLocationVO2, AbsViewHolder2<FeedMomentLocationVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentLocationVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    String getLocation();

    class Impl implements FeedMomentLocationVO2 {
        private final IndexDTO dto;

        public Impl(IndexDTO dto) {
            this.dto = dto;
        }

        /**
         * The numeric id is turned into text here, as the other moment card VOs do.
         */
        @Override
        public String getMomentId() {
            return String.valueOf(dto.id);
        }

        @Override
        public String getType() {
            return dto.type;
        }

        @Override
        public String getLocation() {
            return dto.location;
        }
    }
}
