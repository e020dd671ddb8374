package com.ralrarix.motorfans.common.ui.selectimg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A video cell of the media picker: its first frame, its length, the shade over a selected one. */
public class SelectVideoVH extends RecyclerView.ViewHolder {
    ImageView mIVCover;
    TextView mTVTime;
    View mViewFolder;

    public SelectVideoVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
