/*
 * Data type for a related brand tile: it holds an id, a logo image address and a display name.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface RelatedBrandVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    int getBrandId();

    String getGoodPic();

    String getBrandName();
}
