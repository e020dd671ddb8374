/*
 * Marker type for IndexViewedSectionVH2 rows; it adds no members beyond DataSet.Data.
 */
package com.ralrarix.motorfans.modules.index.vh.section;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexViewedSectionVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {


}
