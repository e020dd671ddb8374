/*
 * Binds the history list fragment's recycler view and sticky header container from a given view
 * tree, and clears both on unbind. Each lookup is required, so a missing or wrongly typed view
 * fails in the constructor.
 */
package com.ralrarix.motorfans.modules.mine.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;

public class HistoryListFragment_ViewBinding implements Unbinder {
  private HistoryListFragment target;

  public HistoryListFragment_ViewBinding(HistoryListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_history_rv, "field 'recyclerView'", RecyclerView.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.history_sticky_header_container, "field 'headerContainer'", FakeStickyHeaderContainer.class);
  }

  @Override
  public void unbind() {
    HistoryListFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.headerContainer = null;
  }
}
