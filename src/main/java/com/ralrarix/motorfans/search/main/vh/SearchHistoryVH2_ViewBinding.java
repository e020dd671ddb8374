/*
 * Binds the search history list of a SearchHistoryVH2 from the recycler_search id, and nulls it on
 * unbind. The view must be a RecyclerView, and a second unbind call throws.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchHistoryVH2_ViewBinding implements Unbinder {
    private SearchHistoryVH2 target;

    public SearchHistoryVH2_ViewBinding(SearchHistoryVH2 target, View source) {
        this.target = target;

        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'vRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
    }
}
