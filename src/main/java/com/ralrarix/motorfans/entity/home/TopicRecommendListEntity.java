/*
 * Wraps a list of topic records so one object can be bound by two view holder families, one for
 * each DataSet type. Each binding passes this object itself to the holder.
 */
package com.ralrarix.motorfans.entity.home;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.vh.TopicVO;
import com.ralrarix.motorfans.modules.index.vh.topic.IndexTopicVO2;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */

public class TopicRecommendListEntity implements TopicVO,IndexTopicVO2{
    public TopicRecommendListEntity(List<TopicEntity> topicList) {
        this.topicList = topicList;
    }

    public TopicRecommendListEntity() {
    }

    @Override
    public List<TopicEntity> getTopicList() {
        // A null or empty list gives a new empty ArrayList, so callers can iterate without a null
        // check. Adding to that returned list does not reach the field, but changing a non-empty
        // list does.
        if (Check.isListNullOrEmpty(topicList))
            return new ArrayList<>();
        else
            return topicList;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder) {
        holder.setData(this);
    }

    /**
     * Public and may be null, and the no-argument constructor leaves it null until it is assigned.
     */
    public List<TopicEntity> topicList;
}
