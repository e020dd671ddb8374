/*
 * Describes the data a short topic row can be bound with; ShortTopicVH2 reads only getTopicName
 * from it.
 */
package com.ralrarix.motorfans.group.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface ShortTopicVO2 extends DataSet.Data<DataSet.Data,AbsViewHolder2<DataSet.Data>> {
    int getId();
    String getShortType();
    String getType();
    String getTopicName();
}
