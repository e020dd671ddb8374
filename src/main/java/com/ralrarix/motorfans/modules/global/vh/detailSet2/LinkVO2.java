package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** A row linking to a motor model's page: its picture and name. */
public interface LinkVO2 extends DataSet.Data<LinkVO2, AbsViewHolder2<LinkVO2>> {
    /** The model's id (goodId). */
    String getId();

    String getName();

    String getPic();

    /** A line under the name (e.g. the brand). */
    String getDesc();

    @Override
    default void setToViewHolder(AbsViewHolder2<LinkVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
