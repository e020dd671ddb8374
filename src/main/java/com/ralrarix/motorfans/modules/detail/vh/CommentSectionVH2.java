package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A comment list's section head (layout app_vh_comment_section): its name and its sort icon. */
public class CommentSectionVH2 extends RecyclerView.ViewHolder {
    TextView tvName;
    ImageView imgSort;

    public CommentSectionVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setName(CharSequence name) {
        tvName.setText(name);
    }
}
