/*
 * Binds the name text view of a MoreRangeItemVH when the binding is built and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreRangeItemVH_ViewBinding implements Unbinder {
  private MoreRangeItemVH target;

  public MoreRangeItemVH_ViewBinding(MoreRangeItemVH target, View source) {
    this.target = target;

    // Needs a TextView with id type_item_name, the same lookup that MoreIdItemVH performs.
    target.vNameTV = Utils.findRequiredViewAsType(source, R.id.type_item_name, "field 'vNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreRangeItemVH target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNameTV = null;
  }
}
