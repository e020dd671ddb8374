package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A group of id conditions on another version's "more filters" page: its title and choices (bound by MoreIdVH_ViewBinding). */
public class MoreIdVH extends RecyclerView.ViewHolder {
    RecyclerView vRecyclerView;
    TextView vTitleTV;

    public MoreIdVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
