package com.ralrarix.motorfans.modules.ride.record.bean;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/** The title over a section of the riding records (e.g. the rides not uploaded yet). */
public class SectionSubTitleBean implements DataSet.Data<SectionSubTitleBean, AbsViewHolder<SectionSubTitleBean>> {
    public final String title;

    public SectionSubTitleBean(String title) {
        this.title = title;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<SectionSubTitleBean> viewHolder) {
        viewHolder.setData(this);
    }
}
