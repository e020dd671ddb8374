package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A group of energy types on another version's "more filters" page: its title and choices (bound by MoreEnergyTypeVH_ViewBinding). */
public class MoreEnergyTypeVH extends RecyclerView.ViewHolder {
    RecyclerView vRecyclerView;
    TextView vTitleTV;

    public MoreEnergyTypeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
