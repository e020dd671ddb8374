/*
 * Data for a main-content feed item: the base index fields plus the circle topics that
 * IndexMainConentVH2 shows in its bottom bar.
 */
package com.ralrarix.motorfans.modules.index.vh.content;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexMainConentVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
  List<TopicEntity> circleList();

}
