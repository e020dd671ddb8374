package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A group of motor types on another version's "more filters" page: its title and choices (bound by MoreTypeVH_ViewBinding). */
public class MoreTypeVH extends RecyclerView.ViewHolder {
    RecyclerView vRecyclerView;
    TextView vTitleTV;

    public MoreTypeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
