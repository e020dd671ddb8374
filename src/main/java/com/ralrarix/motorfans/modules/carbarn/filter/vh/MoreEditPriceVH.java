package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** The typed price range of another version's "more filters" page: low, high and confirm (bound by MoreEditPriceVH_ViewBinding). */
public class MoreEditPriceVH extends RecyclerView.ViewHolder {
    EditText vLowET;
    EditText vHeightET;
    TextView vEnterBtn;

    public MoreEditPriceVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
