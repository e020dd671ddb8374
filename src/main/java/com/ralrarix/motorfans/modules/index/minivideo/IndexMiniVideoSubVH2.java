/*
 * Holds the views of a mini video cell inside a collection: cover, avatar, name, time, author
 * area, text and container.
 */
package com.ralrarix.motorfans.modules.index.minivideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

/** A mini video inside a feed collection: cover, author, time and text. */
public class IndexMiniVideoSubVH2 extends RecyclerView.ViewHolder {

    ImageView miniVideoSubCover;
    CircleImageView miniVideoSubAvatar;
    TextView miniVideoSubName;
    TextView miniVideoSubTime;
    FrameLayout miniVideoSubAuthor;
    TextView miniVideoSubContent;
    FrameLayout vMiniVideoContainer;

    public IndexMiniVideoSubVH2(View itemView) {
        super(itemView);
        // ButterKnife fills the fields from itemView, so they are ready once the constructor
        // returns.
        ButterKnife.bind(this, itemView);
    }
}
