package com.ralrarix.motorfans.search.entity;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A group of search results of one kind ({@link #getType()}, e.g. "user_detail", "short_topic"),
 * shown as one row holding all of them.
 */
public class SearchEntityDTO implements DataSet.Data<SearchEntityDTO, AbsViewHolder2<SearchEntityDTO>> {
    private String type;
    public List<?> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<SearchEntityDTO> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
