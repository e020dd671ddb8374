package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A chosen condition of another version's "pick a motor" page: its text and delete cross (bound by ConditionVH_ViewBinding). */
public class ConditionVH extends RecyclerView.ViewHolder {
    TextView tvContent;
    ImageView imgDelete;

    public ConditionVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
