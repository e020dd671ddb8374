/*
 * Binds the hot car list of a SearchHotCarVH2 from the recycler_search id, and nulls it on unbind.
 * The view must be a RecyclerView, and a second unbind call throws.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchHotCarVH2_ViewBinding implements Unbinder {
    private SearchHotCarVH2 target;

    public SearchHotCarVH2_ViewBinding(SearchHotCarVH2 target, View source) {
        this.target = target;

        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'vRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchHotCarVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
    }
}
