package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** Another version's configuration summary: its list (bound by SummaryVH2_ViewBinding). */
public class SummaryVH2 extends RecyclerView.ViewHolder {
    RecyclerView mRecyclerView;

    public SummaryVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
