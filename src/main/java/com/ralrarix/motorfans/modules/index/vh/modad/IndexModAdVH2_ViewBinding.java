/*
 * Fills IndexModAdVH2's container field from the row view and clears it again on unbind.
 * findRequiredViewAsType throws if the layout has no FrameLayout with id mod_ad_container.
 */
package com.ralrarix.motorfans.modules.index.vh.modad;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexModAdVH2_ViewBinding implements Unbinder {
  private IndexModAdVH2 target;

  public IndexModAdVH2_ViewBinding(IndexModAdVH2 target, View source) {
    this.target = target;

    target.mModAdContainer = Utils.findRequiredViewAsType(source, R.id.mod_ad_container, "field 'mModAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IndexModAdVH2 target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModAdContainer = null;
  }
}
