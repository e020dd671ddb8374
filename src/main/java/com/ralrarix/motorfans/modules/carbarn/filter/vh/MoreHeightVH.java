package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.view.SingleClickSeekBar;

import butterknife.ButterKnife;

/** The seat height of another version's "more filters" page: its bar and value (bound by MoreHeightVH_ViewBinding). */
public class MoreHeightVH extends RecyclerView.ViewHolder {
    SingleClickSeekBar seekBar;
    TextView vValueTV;

    public MoreHeightVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
