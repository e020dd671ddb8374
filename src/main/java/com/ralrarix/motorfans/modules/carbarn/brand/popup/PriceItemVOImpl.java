/*
 * One preset price range. Bounds and label are strings fixed at construction, and the selected
 * flag is flipped by PriceFilterDataSet and PopupFilterRbItemVH. setToViewHolder passes the item
 * itself to its holder to draw.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/** A preset price range of the old price filter (PriceFilterPopupWindow): its bounds, label and choice. */
public class PriceItemVOImpl implements DataSet.Data<PriceItemVOImpl, AbsViewHolder<PriceItemVOImpl>> {
    private final String min;
    private final String max;
    private final String label;
    /**
     * Starts false, so a new preset shows as unchosen.
     */
    private boolean selected;

    public PriceItemVOImpl(String min, String max, String label) {
        this.min = min;
        this.max = max;
        this.label = label;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<PriceItemVOImpl> viewHolder) {
        viewHolder.setData(this);
    }
}
