/*
 * Row item for RecommendItemVH2. That holder uses getImage for the picture and getSubject for the
 * text, and passes the whole item back on tap.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend.item;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface RecommendItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getType();

    String getImage();

    String getSubject();

    String getBusinessId();

    String getShortType();

}
