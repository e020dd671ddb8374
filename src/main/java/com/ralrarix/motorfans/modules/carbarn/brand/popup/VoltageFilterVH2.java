/*
 * Shows one voltage as a radio button, reusing the preset price row layout. setData keeps the
 * bound item and sets its label and checked state. A tap reports the position and the item itself,
 * leaving the selected flag for the listener to change. The Creator gives the same interact to
 * every holder.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A voltage of the voltage filter (MotorVoltageFilterPopupWindow): a button checked when the voltage
 * is selected; a tap hands the row to the interact.
 */
public class VoltageFilterVH2 extends AbsViewHolder2<VoltageFilterVO2Impl> {
    RadioButton mRadioButton;
    /**
     * Null until setData runs, so taps before binding are dropped.
     */
    private VoltageFilterVO2Impl data;

    public VoltageFilterVH2(View itemView, ItemInteract interact) {
        super(itemView);
        mRadioButton.setOnClickListener(v -> {
            // The button checks itself on click by default; it shows the item's flag again only
            // when setData runs after the listener's change.
            if (interact != null && data != null) interact.onItemClick(getAdapterPosition(), data);
        });
    }

    @Override
    public void setData(VoltageFilterVO2Impl data) {
        this.data = data;
        mRadioButton.setText(data.getName());
        mRadioButton.setChecked(data.isSelected());
    }

    public interface ItemInteract {
        void onItemClick(int position, VoltageFilterVO2Impl voltageFilterVO2);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public VoltageFilterVH2 createViewHolder(ViewGroup parent) {
            return new VoltageFilterVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_popup_filter_rb_item, parent, false), interact);
        }
    }
}
