package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** The line a list shows where it has no comments (or moments) yet. */
public class EmptyCommentVO2 implements DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    private final String info;

    public EmptyCommentVO2(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
