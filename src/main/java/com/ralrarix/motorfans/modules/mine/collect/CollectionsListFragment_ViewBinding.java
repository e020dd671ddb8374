/*
 * Binds the collection list fragment's RecyclerView and sticky header container from its inflated
 * view, failing at once if either id is absent or has another type; unbind nulls both fields.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;

public class CollectionsListFragment_ViewBinding implements Unbinder {
  private CollectionsListFragment target;

  public CollectionsListFragment_ViewBinding(CollectionsListFragment target, View source) {
    this.target = target;

    target.vRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'vRecyclerView'", RecyclerView.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.motor_config_sticky_header_container, "field 'headerContainer'",
            FakeStickyHeaderContainer.class);
  }

  @Override
  public void unbind() {
    CollectionsListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.headerContainer = null;
  }
}
