package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A home feed row naming the user's place. */
public class LocationVH2 extends RecyclerView.ViewHolder {

    TextView mTextLocation;

    public LocationVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
