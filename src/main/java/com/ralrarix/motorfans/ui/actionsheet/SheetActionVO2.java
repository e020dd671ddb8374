package com.ralrarix.motorfans.ui.actionsheet;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One action of an {@link ActionSheet}: its text and, optionally, what a tap on it does (else the
 * sheet's own action listener is told).
 */
public interface SheetActionVO2 extends DataSet.Data<SheetActionVO2, AbsViewHolder2<SheetActionVO2>> {

    String getAction();

    @Nullable
    ActionSheet.OnActionTriggeredListener getListener();

    class Impl implements SheetActionVO2 {
        private final String action;
        @Nullable
        private final ActionSheet.OnActionTriggeredListener listener;

        public Impl(String action, @Nullable ActionSheet.OnActionTriggeredListener listener) {
            this.action = action;
            this.listener = listener;
        }

        /** An action that the sheet's action listener handles. */
        public static Impl of(String action) {
            return new Impl(action, null);
        }

        @Override
        public String getAction() {
            return action;
        }

        @Nullable
        @Override
        public ActionSheet.OnActionTriggeredListener getListener() {
            return listener;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<SheetActionVO2> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
