package com.ralrarix.motorfans.search.entity;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** The heading row of a section of the search results (e.g. "文章" above the articles). */
public class SearchTypeSectionDTO implements DataSet.Data<SearchTypeSectionDTO, AbsViewHolder2<SearchTypeSectionDTO>> {
    private final String title;

    public SearchTypeSectionDTO(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<SearchTypeSectionDTO> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
