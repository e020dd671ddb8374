package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A price range of another version's price filter (nothing in the tree shows it): the button that
 * PopupFilterRbItemVH_ViewBinding binds.
 */
public class PopupFilterRbItemVH extends RecyclerView.ViewHolder {
    RadioButton radioButton;

    public PopupFilterRbItemVH(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_popup_filter_rb_item, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
