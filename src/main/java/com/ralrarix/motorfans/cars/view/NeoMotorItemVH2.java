package com.ralrarix.motorfans.cars.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A new model's row of another version (tip, picture, name, price, links to its configuration,
 * articles and pictures; nothing in the tree shows it): the views that NeoMotorItemVH2_ViewBinding binds.
 */
public class NeoMotorItemVH2 extends RecyclerView.ViewHolder {
    TextView imgTip;
    ImageView ivImage;
    TextView tvName;
    TextView tvSymbol;
    TextView tvPrice;
    TextView tvConfigs;
    TextView tvEssay;
    TextView tvPics;

    public NeoMotorItemVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_neo_motor_item, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
