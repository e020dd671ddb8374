/*
 * Binds a sub-list fragment's refresh layout and recycler view from its root view, resolving both
 * ids through the base module's resource class instead of the app's own; unbind releases both
 * fields and works only once.
 */
package com.ralrarix.motorfans.message.notify.sub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.base.R;

public class MessageSubListFragment_ViewBinding implements Unbinder {
  private MessageSubListFragment target;

  public MessageSubListFragment_ViewBinding(MessageSubListFragment target, View source) {
    this.target = target;

    // These ids come from com.zenderen.base.R, so the refresh layout must carry the id container and
    // be a SwipeRefreshLayout, or binding throws.
    target.vPtrFrame = Utils.findRequiredViewAsType(source, R.id.container, "field 'vPtrFrame'", SwipeRefreshLayout.class);
    // Fails with an IllegalStateException naming vRecyclerView if recycler_view is missing or is
    // not a RecyclerView, before any list setup in the fragment can run.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageSubListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPtrFrame = null;
    target.vRecyclerView = null;
  }
}
