package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A row of the home feed's activity groups: the group's name. */
public class ActivityGroupVH2 extends RecyclerView.ViewHolder {

    TextView mTextName;

    public ActivityGroupVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
