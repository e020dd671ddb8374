package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A choice of a range condition in another version's filter pop-ups (bound by RangePickConditionVH2_ViewBinding). */
public class RangePickConditionVH2 extends RecyclerView.ViewHolder {
    TextView tvCondition;

    public RangePickConditionVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
