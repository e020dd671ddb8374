package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A choice of a range condition on another version's "more filters" page (bound by MoreRangeItemVH_ViewBinding). */
public class MoreRangeItemVH extends RecyclerView.ViewHolder {
    TextView vNameTV;

    public MoreRangeItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
