/*
 * Binds the history list, search field, cancel text and middle list of a HomeSearchActivity, and
 * clears them on unbind. The one-argument constructor looks the views up in the window's decor
 * view, so the activity's layout must already be set. Each id must exist with the declared view
 * class.
 */
package com.ralrarix.motorfans.search.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.ClearableEditText;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    private HomeSearchActivity target;

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", ClearableEditText.class);
        // action_back is bound here as a TextView, while SearchMainActivity uses the same id only
        // as a click target. In this activity's layout, the view must be a TextView.
        target.vCancelTV = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'vCancelTV'", TextView.class);
        target.mRecyclerMiddle = Utils.findRequiredViewAsType(source, R.id.recycler_middle, "field 'mRecyclerMiddle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.vRecyclerView = null;
        target.searchET = null;
        target.vCancelTV = null;
        target.mRecyclerMiddle = null;
    }
}
