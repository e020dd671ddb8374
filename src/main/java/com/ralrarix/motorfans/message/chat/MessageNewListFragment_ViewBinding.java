/*
 * Binds a MessageNewListFragment's SwipeRefreshLayout and RecyclerView fields from a given root
 * view and nulls them on unbind; no listeners are attached.
 */
package com.ralrarix.motorfans.message.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.base.R;

/**
 * The id container resolves through the base module's R.
 */
public class MessageNewListFragment_ViewBinding implements Unbinder {
  private MessageNewListFragment target;

  public MessageNewListFragment_ViewBinding(MessageNewListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // This id comes from the app's own R, so the fully qualified name is needed beside the
    // imported base R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageNewListFragment target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
