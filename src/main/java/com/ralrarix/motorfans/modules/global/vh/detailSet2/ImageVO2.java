package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** The picture block of a post's detail: its picture and caption. */
public interface ImageVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getDesc();

    String getImageUrl();
}
