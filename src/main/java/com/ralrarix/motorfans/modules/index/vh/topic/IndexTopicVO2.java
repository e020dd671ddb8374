/*
 * Row item for IndexTopicVH2. getTopicList feeds the cycling topic view, and a null or empty list
 * leaves that view as it was.
 */
package com.ralrarix.motorfans.modules.index.vh.topic;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.home.TopicEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexTopicVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<TopicEntity> getTopicList();

}
