/*
 * One voltage choice: a name fixed at construction and a selected flag that starts false;
 * setToViewHolder passes the item itself to its holder to draw.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A voltage of the voltage filter (MotorVoltageFilterPopupWindow), e.g. "48V", and whether it is
 * selected.
 */
public class VoltageFilterVO2Impl implements DataSet.Data<VoltageFilterVO2Impl, AbsViewHolder2<VoltageFilterVO2Impl>> {
    private final String name;
    private boolean selected;

    /**
     * The name becomes the button label in VoltageFilterVH2.setData.
     */
    public VoltageFilterVO2Impl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<VoltageFilterVO2Impl> viewHolder) {
        viewHolder.setData(this);
    }
}
