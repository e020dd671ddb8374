/*
 * Describes a radio-button choice: its text, a checked flag kept on the item, and a visitor hook
 * that hands out its value. RangeImpl wraps a RangeCondition, takes its text from the condition,
 * and binds itself to the holder through setToViewHolder.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A choice of a filter pop-up shown as a radio button (e.g. a price band). The chosen value is
 * handed out through {@link #accept(Visitor)}.
 */
public interface PopupFilterRbItemVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getDisplayText();

    boolean isChecked();

    void setChecked(boolean checked);

    void accept(Visitor visitor);

    /**
     * Has a single case, for RangeCondition, so callers can read a choice's value without casting
     * to RangeImpl.
     */
    interface Visitor {
        void visit(RangeCondition rangeCondition);
    }

    /** A range choice (price, displacement...). */
    class RangeImpl implements PopupFilterRbItemVO {
        private final RangeCondition condition;
        /**
         * Starts false. Because the item holds the state rather than the view, the state survives
         * row recycling.
         */
        private boolean checked;

        public RangeImpl(RangeCondition condition) {
            this.condition = condition;
        }

        public RangeCondition getCondition() {
            return condition;
        }

        @Override
        public String getDisplayText() {
            return condition.getDisplayText();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void accept(Visitor visitor) {
            visitor.visit(condition);
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> vh) {
            // Passes itself to the holder's setData; the holder is typed on DataSet.Data, so no
            // cast is needed.
            vh.setData(this);
        }
    }
}
