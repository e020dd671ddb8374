package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A sort order of OrderPopupWindow (nothing in the tree shows it): the button that
 * OrderItemVH_ViewBinding binds.
 */
public class OrderItemVH extends RecyclerView.ViewHolder {
    RadioButton radioButton;

    public OrderItemVH(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_order_item, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
