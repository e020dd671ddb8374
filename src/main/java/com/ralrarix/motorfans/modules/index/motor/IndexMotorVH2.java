package com.ralrarix.motorfans.modules.index.motor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A feed collection of motorcycles: its name and a row of them. */
public class IndexMotorVH2 extends RecyclerView.ViewHolder {

    TextView indexMotorName;
    RecyclerView indexMotorRecycler;

    public IndexMotorVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
