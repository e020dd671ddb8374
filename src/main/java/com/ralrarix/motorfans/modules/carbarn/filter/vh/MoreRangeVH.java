package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A group of range conditions on another version's "more filters" page: its title and choices (bound by MoreRangeVH_ViewBinding). */
public class MoreRangeVH extends RecyclerView.ViewHolder {
    RecyclerView vRecyclerView;
    TextView vTitleTV;

    public MoreRangeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
