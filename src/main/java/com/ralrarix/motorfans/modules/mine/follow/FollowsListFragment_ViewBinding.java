/*
 * ButterKnife view binding for FollowsListFragment. The constructor looks up the swipe-refresh
 * container and the list inside the given root view and stores them in the fragment's fields, and
 * unbind clears those fields again. A binding can be unbound only once.
 */
package com.ralrarix.motorfans.modules.mine.follow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.base.R;

public class FollowsListFragment_ViewBinding implements Unbinder {
    private FollowsListFragment target;

    public FollowsListFragment_ViewBinding(FollowsListFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error that findRequiredViewAsType raises
        // when the id is missing or the view has another type.
        target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vSwipeRefreshLayout = null;
        target.vRecyclerView = null;
    }
}
