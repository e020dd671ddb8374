/*
 * Contract for a related label row item, read by RelatedLabelVH2 and implemented by LabelEntity.
 */
package com.ralrarix.motorfans.home.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface RelatedLabelVO2 extends DataSet.Data<DataSet.Data,AbsViewHolder2<DataSet.Data>>{

    String getName();

    int getServerId();

    int getType();
}
