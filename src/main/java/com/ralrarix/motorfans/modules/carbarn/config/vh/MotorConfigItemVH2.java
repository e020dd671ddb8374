package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** An item of another version's configuration editor: its column, the editable value and the modify switch (bound by MotorConfigItemVH2_ViewBinding). */
public class MotorConfigItemVH2 extends RecyclerView.ViewHolder {
    TextView tvColumn;
    EditText tvEdit;
    ImageView imgOperateSwitcher;

    public MotorConfigItemVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
