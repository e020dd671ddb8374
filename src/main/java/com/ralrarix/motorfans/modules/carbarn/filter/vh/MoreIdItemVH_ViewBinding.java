/*
 * Binds the single name text view of a MoreIdItemVH and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreIdItemVH_ViewBinding implements Unbinder {
  private MoreIdItemVH target;

  public MoreIdItemVH_ViewBinding(MoreIdItemVH target, View source) {
    this.target = target;

    // MoreRangeItemVH and both type item bindings also look up the id type_item_name.
    target.vNameTV = Utils.findRequiredViewAsType(source, R.id.type_item_name, "field 'vNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreIdItemVH target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNameTV = null;
  }
}
