/*
 * Card data: the topics to list, plus a change flag that RecommendTopicVH2 sets on request and
 * reads on bind.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface RecommendTopicVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    /**
     * True while a new batch is pending; setData then shows the progress bar instead of the change
     * control.
     */
    boolean isChange();

    void setChange(boolean change);

    List<TopicItemEntity> getList();
}
