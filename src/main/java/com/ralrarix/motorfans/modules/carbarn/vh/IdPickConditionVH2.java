package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A choice of an id condition in another version's filter pop-ups (bound by IdPickConditionVH2_ViewBinding). */
public class IdPickConditionVH2 extends RecyclerView.ViewHolder {
    TextView tvCondition;

    public IdPickConditionVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
