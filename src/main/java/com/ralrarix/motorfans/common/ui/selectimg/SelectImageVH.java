package com.ralrarix.motorfans.common.ui.selectimg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A picture cell of the media picker: the picture, the shade over a selected one, its number. */
public class SelectImageVH extends RecyclerView.ViewHolder {
    ImageView mIVImage;
    View mViewFolder;
    TextView mTVSelect;

    public SelectImageVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
