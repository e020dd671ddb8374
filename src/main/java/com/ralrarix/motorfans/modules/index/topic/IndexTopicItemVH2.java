/*
 * Holds a topic cell's views: title, a RecyclerView for pictures, the container and the hint.
 */
package com.ralrarix.motorfans.modules.index.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A topic inside a feed collection: its title, pictures and hint. */
public class IndexTopicItemVH2 extends RecyclerView.ViewHolder {

    TextView vTitleTV;
    RecyclerView vPicRecyclerView;
    RelativeLayout vTopicContainerLL;
    TextView vTopicHintTV;

    public IndexTopicItemVH2(View itemView) {
        super(itemView);
        // ButterKnife fills these fields from itemView at construction.
        ButterKnife.bind(this, itemView);
    }
}
