/*
 * Contract for a topic group row item: the fields LabelGroupVH2 displays, with LabelGroupImpl as
 * its Gson-backed implementation.
 */
package com.ralrarix.motorfans.home.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface LabelGroupVO2 extends DataSet.Data<DataSet.Data,AbsViewHolder2<DataSet.Data>>{
    String getName();
    int getServerId();
    String getDesc();
    String getLogo();
    String getShortType();
}
