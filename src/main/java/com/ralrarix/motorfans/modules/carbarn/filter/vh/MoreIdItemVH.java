package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A choice of an id condition on another version's "more filters" page (bound by MoreIdItemVH_ViewBinding). */
public class MoreIdItemVH extends RecyclerView.ViewHolder {
    TextView vNameTV;

    public MoreIdItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
