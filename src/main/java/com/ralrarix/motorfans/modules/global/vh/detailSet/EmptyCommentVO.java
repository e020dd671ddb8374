/*
 * Placeholder row for an empty comment section, carrying only a description text. Both
 * setToViewHolder overloads hand this object to the holder, so it fits either adapter framework.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

public class EmptyCommentVO implements DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>>,
        osp.leobert.android.pandora.rv.DataSet.Data<osp.leobert.android.pandora.rv.DataSet.Data, AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data>> {

    /**
     * Public and mutable; holders read it directly.
     */
    public String desc;

    public EmptyCommentVO(String desc){
        this.desc = desc;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder){
        holder.setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder){
        holder.setData(this);
    }
}
