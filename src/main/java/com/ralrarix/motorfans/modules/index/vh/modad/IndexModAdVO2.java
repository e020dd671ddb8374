/*
 * Row item for IndexModAdVH2, which exposes its ad only as an untyped Object.
 */
package com.ralrarix.motorfans.modules.index.vh.modad;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexModAdVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    Object getAd();


}
