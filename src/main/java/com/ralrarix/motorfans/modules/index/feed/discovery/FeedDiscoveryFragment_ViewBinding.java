package com.ralrarix.motorfans.modules.index.feed.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.base.R;

/**
 * Fills the fragment's list and refresh views from the root view. The ids resolve through
 * com.zenderen.base.R, so the inflated layout must carry both ids.
 */
public class FeedDiscoveryFragment_ViewBinding implements Unbinder {
  private FeedDiscoveryFragment target;

  public FeedDiscoveryFragment_ViewBinding(FeedDiscoveryFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_index_feed, "field 'vRecyclerView'", RecyclerView.class);
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedDiscoveryFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vSwipeRefreshLayout = null;
  }
}
