package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A detail page's licence row (layout app_vh_license): its text. */
public class LicenseVH2 extends RecyclerView.ViewHolder {
    TextView tvContent;

    public LicenseVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
