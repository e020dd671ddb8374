/*
 * Data contract for a follow row: a Pandora DataSet item that also supplies the TopicItemEntity
 * list that MomentFollowVH2 shows horizontally.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentFollowVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<TopicItemEntity> getList();
}
