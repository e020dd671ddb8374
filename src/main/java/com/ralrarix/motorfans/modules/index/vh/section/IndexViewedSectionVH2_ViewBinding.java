/*
 * Finds the ll_item view in an IndexViewedSectionVH2 row as a plain View and stores it in
 * vItemContainer, throwing if the id is missing; unbind clears it.
 */
package com.ralrarix.motorfans.modules.index.vh.section;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexViewedSectionVH2_ViewBinding implements Unbinder {
  private IndexViewedSectionVH2 target;

  public IndexViewedSectionVH2_ViewBinding(IndexViewedSectionVH2 target, View source) {
    this.target = target;

    target.vItemContainer = Utils.findRequiredView(source, R.id.ll_item, "field 'vItemContainer'");
  }

  @Override
  public void unbind() {
    IndexViewedSectionVH2 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemContainer = null;
  }
}
