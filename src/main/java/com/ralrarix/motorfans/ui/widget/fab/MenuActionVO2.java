/*
 * Menu action items: each exposes a display name, and MenuActionData wraps a text and hands itself
 * to its holder's setData when bound.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface MenuActionVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>>{

    String getActionName();

    class MenuActionData implements MenuActionVO2 {
        final CharSequence actionText;

        public static MenuActionData of(CharSequence input) {
            return new MenuActionData(input);
        }

        public MenuActionData(CharSequence actionText) {
            this.actionText = actionText;
        }


        @Override
        public String getActionName() {
            // A null text shows as an empty string rather than failing.
            return actionText == null ? "" : actionText.toString();
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            holder.setData(this);
        }


    }
}
