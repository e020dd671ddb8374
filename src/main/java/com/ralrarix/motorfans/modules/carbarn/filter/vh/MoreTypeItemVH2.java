package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A motor type choice on another version's "more filters" page: its frame, name and icon (bound by MoreTypeItemVH2_ViewBinding). */
public class MoreTypeItemVH2 extends RecyclerView.ViewHolder {
    RelativeLayout vContainerRL;
    TextView vTitleTV;
    ImageView vIconIV;

    public MoreTypeItemVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
