package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.common.ui.widget.DynamicHeightImageView;

/** A dealer's map row: the place marker and the dealer's picture. */
public class AgencyMapVH2 extends RecyclerView.ViewHolder {

    DynamicHeightImageView mImagePoint;
    DynamicHeightImageView mImageAgency;

    public AgencyMapVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
