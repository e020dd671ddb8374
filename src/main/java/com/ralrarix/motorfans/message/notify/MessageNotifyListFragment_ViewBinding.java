/*
 * Copies the fragment's pull-to-refresh layout and recycler view out of an inflated view tree into
 * its fields, then nulls those fields in unbind so the fragment keeps no view references after
 * teardown.
 */
package com.ralrarix.motorfans.message.notify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MessageNotifyListFragment_ViewBinding implements Unbinder {
  private MessageNotifyListFragment target;

  public MessageNotifyListFragment_ViewBinding(MessageNotifyListFragment target, View source) {
    this.target = target;

    target.vPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'vPtrFrame'", SwipeRefreshLayout.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageNotifyListFragment target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // view fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPtrFrame = null;
    target.vRecyclerView = null;
  }
}
