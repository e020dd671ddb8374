package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A group of multiple-choice mixed conditions on another version's "more filters" page: its title and choices (bound by MoreMultiSelectMultiConditionVH_ViewBinding). */
public class MoreMultiSelectMultiConditionVH extends RecyclerView.ViewHolder {
    RecyclerView vRecyclerView;
    TextView vTitleTV;

    public MoreMultiSelectMultiConditionVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
