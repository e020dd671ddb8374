package com.ralrarix.motorfans.search.entity;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.search.vh.AllSearchItemVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A group of search results of one kind ({@link #getType()}, e.g. "user_detail", "short_topic"),
 * shown as one row holding all of them.
 */
public class SearchEntityDTO implements AllSearchItemVO2, DataSet.Data<SearchEntityDTO, AbsViewHolder2<SearchEntityDTO>> {
    private String type;
    public List<? extends DataSet.Data> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<? extends DataSet.Data> getList() {
        return list;
    }

    public void setList(List<? extends DataSet.Data> list) {
        this.list = list;
    }

    /** The combined tab heads each group with its type's name. */
    @Override
    public boolean isHideGroupName() {
        return false;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<SearchEntityDTO> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
