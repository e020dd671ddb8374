/*
 * Common contract for every collection row: id, status, type and display flags that the card
 * holders read when binding and when reporting clicks.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface BaseCollectionVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getId();
    int getStatus();
    String getType();
    String getUniqueId();
    String getVoType();
    boolean isShowSpanImg();
}
