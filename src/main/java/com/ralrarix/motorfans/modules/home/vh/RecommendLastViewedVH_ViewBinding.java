/*
 * Looks up the required ll_item view for a RecommendLastViewedVH and stores it in llItem, and
 * unbind sets it back to null. The target is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendLastViewedVH_ViewBinding implements Unbinder {
  private RecommendLastViewedVH target;

  public RecommendLastViewedVH_ViewBinding(RecommendLastViewedVH target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind() {
    RecommendLastViewedVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
  }
}
