package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.TopicEntity;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A label under a moment: a circle (topic) the moment is in. A tap opens the label's page by its id
 * and type.
 */
public interface AnyLabelVO2 extends DataSet.Data<AnyLabelVO2, AbsViewHolder2<AnyLabelVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<AnyLabelVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getIdStr();

    String getType();

    String getName();

    /** A circle the moment is in. */
    class TopicImpl implements AnyLabelVO2 {
        private final TopicEntity topic;

        public TopicImpl(TopicEntity topic) {
            this.topic = topic;
        }

        @Override
        public String getIdStr() {
            return topic.getShortTopicId();
        }

        @Override
        public String getType() {
            return topic.getShortType();
        }

        @Override
        public String getName() {
            return topic.getName();
        }
    }
}
