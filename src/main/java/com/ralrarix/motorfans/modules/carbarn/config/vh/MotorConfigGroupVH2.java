package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A group heading of another version's configuration editor (bound by MotorConfigGroupVH2_ViewBinding). */
public class MotorConfigGroupVH2 extends RecyclerView.ViewHolder {
    TextView vhConfigGroupTvName;

    public MotorConfigGroupVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
