package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A recommended brand of another version's brand page (nothing in the tree shows it): the views that
 * RecommendMotorVH2_ViewBinding binds.
 */
public class RecommendMotorVH2 extends RecyclerView.ViewHolder {
    ImageView imgLogo;
    TextView tvBrandName;

    public RecommendMotorVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_recommend_motor, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
