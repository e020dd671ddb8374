package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.TopicEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The circles (short topics) a moment was posted in; the row shows the first one.
 */
public interface MomentCirclerFromVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<TopicEntity> getCircleList();
}
