package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A found motor of another version's "pick a motor" page: logo, status, name and price (bound by MotorCandidateVH_ViewBinding). */
public class MotorCandidateVH extends RecyclerView.ViewHolder {
    ImageView imgLogo;
    TextView imgStatus;
    TextView tvName;
    TextView tvPrice;

    public MotorCandidateVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
