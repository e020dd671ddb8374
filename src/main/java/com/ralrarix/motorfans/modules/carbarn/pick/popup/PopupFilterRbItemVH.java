/*
 * Binds one PopupFilterRbItemVO to a radio button. setData copies the item's text and checked
 * flag, and a click passes the row's position and the item to the interact that Creator supplied.
 * The button's own checked state is overwritten on every bind, so the item's flag is what counts.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A radio-button row of a filter pop-up; a tap hands the row's choice to the interact.
 */
public class PopupFilterRbItemVH extends AbsViewHolder2<PopupFilterRbItemVO> {
    RadioButton radioButton;
    /**
     * Null until the first setData; the click listener ignores taps until then.
     */
    private PopupFilterRbItemVO data;

    public PopupFilterRbItemVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is on the button, not the row, and the button checks itself before onSelect
        // runs. Nothing here unchecks the other rows or updates the item's flag.
        radioButton.setOnClickListener(v -> {
            if (data != null && itemInteract != null) itemInteract.onSelect(getAdapterPosition(), data);
        });
    }

    @Override
    public void setData(PopupFilterRbItemVO data) {
        this.data = data;
        radioButton.setText(data.getDisplayText());
        radioButton.setChecked(data.isChecked());
    }

    public interface ItemInteract {
        void onSelect(int position, PopupFilterRbItemVO vo);
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public PopupFilterRbItemVH createViewHolder(ViewGroup parent) {
            return new PopupFilterRbItemVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_popup_filter_rb_item, parent, false), itemInteract);
        }
    }
}
