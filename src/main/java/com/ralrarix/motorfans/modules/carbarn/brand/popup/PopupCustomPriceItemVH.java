package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.FloatEditText;

import butterknife.ButterKnife;

/**
 * The own price range row of another version's price filter (nothing in the tree shows it): the views
 * that PopupCustomPriceItemVH_ViewBinding binds.
 */
public class PopupCustomPriceItemVH extends RecyclerView.ViewHolder {
    FloatEditText etMinPrice;
    FloatEditText etMaxPrice;
    Button btnConfirm;

    public PopupCustomPriceItemVH(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_popup_custom_price_item, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
