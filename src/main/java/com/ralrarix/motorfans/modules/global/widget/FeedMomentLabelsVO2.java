/*
 * Turns the circle list of a feed IndexDTO into the labels of a moment card. The constructor wraps
 * each non-null circle as an AnyLabelVO2.TopicImpl once, in list order, and keeps the result as an
 * unmodifiable list, so later changes to the DTO's circle list do not reach the labels.
 * createOrNull uses that list to decide whether a card gets a labels row.
 */
package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.base.TopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The labels row of a moment card: the circles the moment is in.
 */
public interface FeedMomentLabelsVO2 extends DataSet.Data<FeedMomentLabelsVO2, AbsViewHolder2<FeedMomentLabelsVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentLabelsVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    List<AnyLabelVO2> getLabels();

    class Impl implements FeedMomentLabelsVO2 {
        private final IndexDTO dto;
        private final List<AnyLabelVO2> labels;

        public Impl(IndexDTO dto) {
            this.dto = dto;
            List<AnyLabelVO2> list = new ArrayList<>();
            // A null circle list gives an empty label list; null entries are skipped, so circles
            // [A, null, B] give two labels, A then B.
            if (dto.circleList != null) {
                for (TopicEntity topic : dto.circleList) {
                    if (topic != null) list.add(new AnyLabelVO2.TopicImpl(topic));
                }
            }
            this.labels = Collections.unmodifiableList(list);
        }

        /** Null when the moment is in no circle (the card then shows no labels row). */
        public static Impl createOrNull(IndexDTO dto) {
            Impl impl = new Impl(dto);
            // Empty covers both no circles and only null entries, so a circle list of [null] also
            // gives null.
            return impl.labels.isEmpty() ? null : impl;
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
        public List<AnyLabelVO2> getLabels() {
            return labels;
        }
    }
}
