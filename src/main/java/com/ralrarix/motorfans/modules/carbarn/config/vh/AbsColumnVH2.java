package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A configuration column of another version: its name, picture and detail list (bound by AbsColumnVH2_ViewBinding). */
public abstract class AbsColumnVH2 extends RecyclerView.ViewHolder {
    TextView vhCloumnName;
    ImageView vhColumnImage;
    RecyclerView vhColumnDetails;

    public AbsColumnVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
