package com.ralrarix.motorfans.modules.carbarn.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A colour to pick of another version's colour filter (nothing in the tree shows it): the views that
 * ColorConditionVH2_ViewBinding binds.
 */
public class ColorConditionVH2 extends RecyclerView.ViewHolder {
    ImageView imgColor;
    RadioButton ctvName;

    public ColorConditionVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_color_condition, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
