package com.ralrarix.motorfans.modules.index.topic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A picture of a topic inside a feed collection. */
public class IndexTopicPicItemVH2 extends RecyclerView.ViewHolder {

    ImageView vImageView;

    public IndexTopicPicItemVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
