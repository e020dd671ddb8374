/*
 * Mutable AddVO that holds only the expand flag PublishAddVH uses to choose between its tool row
 * and its expand icon. It hands itself to a holder for binding.
 */
package com.ralrarix.motorfans.edit.vo;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public class AddVOImpl implements AddVO {

    private boolean expanded;

    public AddVOImpl(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpand() {
        return expanded;
    }

    public void setExpand(boolean expand) {
        this.expanded = expand;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }
}
