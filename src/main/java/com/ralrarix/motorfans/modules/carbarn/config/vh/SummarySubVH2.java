package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A name and value of another version's configuration summary (bound by SummarySubVH2_ViewBinding). */
public class SummarySubVH2 extends RecyclerView.ViewHolder {
    TextView mTextName;
    TextView mTextValue;

    public SummarySubVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
