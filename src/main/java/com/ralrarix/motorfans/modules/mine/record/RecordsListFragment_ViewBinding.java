/*
 * Binds the records list fragment's refresh layout, sticky header view and sticky header container
 * from a root view the caller supplies, and releases them on unbind.
 */
package com.ralrarix.motorfans.modules.mine.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;

public class RecordsListFragment_ViewBinding implements Unbinder {
  private RecordsListFragment target;

  /**
   * There is no window-based constructor here. The caller must pass the root view that contains
   * all three ids.
   */
  public RecordsListFragment_ViewBinding(RecordsListFragment target, View source) {
    this.target = target;

    target.vPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'vPtrFrame'", FixedSwipeRefreshLayout.class);
    // Bound as a plain View, so the only check is that the id is present.
    target.sticky = Utils.findRequiredView(source, R.id.sticky_header, "field 'sticky'");
    target.stickyHeaderContainer = Utils.findRequiredViewAsType(source, R.id.sticky_header_container, "field 'stickyHeaderContainer'", FakeStickyHeaderContainer.class);
  }

  @Override
  public void unbind() {
    RecordsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPtrFrame = null;
    target.sticky = null;
    target.stickyHeaderContainer = null;
  }
}
