package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A part of a moment row that knows which moment it belongs to: the moment's id and type.
 */
public interface IMomentBaseVo extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getId();

    String getType();
}
