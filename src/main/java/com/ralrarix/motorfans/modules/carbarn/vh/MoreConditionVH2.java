package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A choice of a "more" condition in another version's filter pop-ups (bound by MoreConditionVH2_ViewBinding). */
public class MoreConditionVH2 extends RecyclerView.ViewHolder {
    TextView tvCondition;

    public MoreConditionVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
