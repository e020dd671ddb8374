/*
 * Fills tvCondition of a MoreConditionVH2 from the item view at construction and clears it on
 * unbind; the class is final and cannot be extended.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class MoreConditionVH2_ViewBinding implements Unbinder {
  private MoreConditionVH2 target;

  /**
   * source must be the inflated item view; the lookup throws IllegalStateException when the id is
   * absent.
   */
  public MoreConditionVH2_ViewBinding(MoreConditionVH2 target, View source) {
    this.target = target;

    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.vh_filter_rb, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreConditionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
  }
}
