/*
 * Row contract for the Pandora adapter exposing an image string and a type string, both supplied
 * by implementers.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface HTopicGridPicVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getImg();
    String getType();
}
