/*
 * Finds the container, title and icon views of a MoreTypeItemVH in the source view and stores them
 * on the holder; unbind drops them, and each binding allows only one unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreTypeItemVH_ViewBinding implements Unbinder {
  private MoreTypeItemVH target;

  public MoreTypeItemVH_ViewBinding(MoreTypeItemVH target, View source) {
    this.target = target;

    target.vContainerRL = Utils.findRequiredViewAsType(source, R.id.item_filter_type_container, "field 'vContainerRL'", RelativeLayout.class);
    // The title comes from type_item_name, the id that MoreIdItemVH and MoreRangeItemVH read as
    // their name view.
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.type_item_name, "field 'vTitleTV'", TextView.class);
    target.vIconIV = Utils.findRequiredViewAsType(source, R.id.item_filter_type_iv, "field 'vIconIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreTypeItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, after target is nulled, so none of them
    // outlives the binding.
    target.vContainerRL = null;
    target.vTitleTV = null;
    target.vIconIV = null;
  }
}
