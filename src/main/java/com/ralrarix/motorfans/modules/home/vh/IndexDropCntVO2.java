/*
 * Data item for the drop-count row: a list entry exposing the int count that IndexDropCntVH2
 * prints.
 */
package com.ralrarix.motorfans.modules.home.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexDropCntVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    int getDropCnt();
}
