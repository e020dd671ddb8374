package com.ralrarix.motorfans.modules.index.motor;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** The section row of a feed collection of motorcycles. */
public class IndexMotorSectionVH2 extends RecyclerView.ViewHolder {

    FrameLayout vContainerFL;

    public IndexMotorSectionVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
