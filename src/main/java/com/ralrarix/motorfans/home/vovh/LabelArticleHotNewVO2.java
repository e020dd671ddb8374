/*
 * Marker item for the hot/new switch row; it carries no fields and hands itself to the holder's
 * setData.
 */
package com.ralrarix.motorfans.home.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public class LabelArticleHotNewVO2 implements DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
