/*
 * Keeps the views of one suggested-search row: its title text, a category view and the row's
 * container.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.common.ui.widget.SearchCategoryTextView;

/** A suggested search of the home feed: its words and category. */
public class IndexSearchItemVH2 extends RecyclerView.ViewHolder {

    TextView vTitleTV;
    SearchCategoryTextView vCategoryView;
    View container;

    public IndexSearchItemVH2(View itemView) {
        super(itemView);
        // Hands this holder and its row view to ButterKnife once, at creation.
        ButterKnife.bind(this, itemView);
    }
}
