package com.ralrarix.motorfans.edit.vo;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/** The "add" tool row of the long-form editor: whether its tools are shown (expanded). */
public interface AddVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    boolean isExpand();
}
