/*
 * The row where the user types an own price range. Focus entering either box reports the row's
 * position through onSelected. The button trims both boxes and reports the two bounds plus a label
 * joined by a dash through onConfirm. setData draws nothing, since the row carries no data, and
 * the Creator gives the same ItemInteract to every row it builds.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.view.FloatEditText;

/**
 * The own price range row of the old price filter (PriceFilterPopupWindow), the views that
 * PopupCustomPriceItemVH_ViewBinding binds: typing in it clears the presets (onSelected), the
 * button hands the typed range on (onConfirm).
 */
public class PopupCustomPriceItemVH extends AbsViewHolder<PopupCustomPriceItemVO> {
    FloatEditText etMinPrice;
    FloatEditText etMaxPrice;
    Button btnConfirm;

    public PopupCustomPriceItemVH(ViewGroup parent, ItemInteract itemInteract) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_popup_custom_price_item, parent, false));
        // One listener serves both boxes; it acts only on gaining focus, not on losing it.
        android.view.View.OnFocusChangeListener onFocus = (v, hasFocus) -> {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is not bound to a
            // position.
            if (hasFocus && itemInteract != null) itemInteract.onSelected(getAdapterPosition());
        };
        etMinPrice.setOnFocusChangeListener(onFocus);
        etMaxPrice.setOnFocusChangeListener(onFocus);
        btnConfirm.setOnClickListener(v -> {
            // Empty boxes give empty strings, so confirming with nothing typed sends "", "" and
            // the label "-"; typing 10 and 20 gives "10", "20" and "10-20".
            String min = etMinPrice.getText().toString().trim();
            String max = etMaxPrice.getText().toString().trim();
            if (itemInteract != null) itemInteract.onConfirm(min, max, min + "-" + max);
        });
    }

    @Override
    public void setData(PopupCustomPriceItemVO data) {
    }

    public interface ItemInteract {
        void onSelected(int pos);

        void onConfirm(String min, String max, CharSequence selectedLabel);
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            return new PopupCustomPriceItemVH(parent, itemInteract);
        }
    }
}
