/*
 * Draws one preset price range as a radio button and toggles it on tap. setData keeps the bound
 * item and shows its label and state. A click flips the item's selected flag, mirrors it on the
 * button and reports position, bounds, new state and label. This row changes only its own item.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

/**
 * A preset price range of the old price filter (PriceFilterPopupWindow), the button that
 * PopupFilterRbItemVH_ViewBinding binds: a tap chooses or clears it and hands it on.
 */
public class PopupFilterRbItemVH extends AbsViewHolder<PriceItemVOImpl> {
    RadioButton radioButton;
    /**
     * Null until the first setData; taps before that are ignored.
     */
    private PriceItemVOImpl data;

    public PopupFilterRbItemVH(ViewGroup parent, ItemInteract itemInteract) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_popup_filter_rb_item, parent, false));
        radioButton.setOnClickListener(v -> {
            if (data == null) return;
            // Toggled by hand because a plain RadioButton click can check but never uncheck; here
            // a second tap on a chosen preset clears it.
            boolean selected = !data.isSelected();
            data.setSelected(selected);
            radioButton.setChecked(selected);
            if (itemInteract != null) {
                // The position can be RecyclerView.NO_POSITION if the row is not bound at that
                // moment.
                itemInteract.onSelectedChanged(getAdapterPosition(), data.getMin(), data.getMax(), selected, data.getLabel());
            }
        });
    }

    @Override
    public void setData(PriceItemVOImpl data) {
        this.data = data;
        radioButton.setText(data.getLabel());
        radioButton.setChecked(data.isSelected());
    }

    public interface ItemInteract {
        void onSelectedChanged(int pos, String min, String max, boolean selected, CharSequence label);
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            return new PopupFilterRbItemVH(parent, itemInteract);
        }
    }
}
