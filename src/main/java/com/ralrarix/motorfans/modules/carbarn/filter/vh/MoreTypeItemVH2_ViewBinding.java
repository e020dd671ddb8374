/*
 * Binds three views of a MoreTypeItemVH2 (container layout, title text and icon image) using the
 * same ids and types as MoreTypeItemVH, and clears all three on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreTypeItemVH2_ViewBinding implements Unbinder {
  private MoreTypeItemVH2 target;

  public MoreTypeItemVH2_ViewBinding(MoreTypeItemVH2 target, View source) {
    this.target = target;

    // item_filter_type_container must be a RelativeLayout; any other layout class under that id
    // throws even though the id exists.
    target.vContainerRL = Utils.findRequiredViewAsType(source, R.id.item_filter_type_container, "field 'vContainerRL'", RelativeLayout.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.type_item_name, "field 'vTitleTV'", TextView.class);
    target.vIconIV = Utils.findRequiredViewAsType(source, R.id.item_filter_type_iv, "field 'vIconIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreTypeItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated call stops at the check above.
    this.target = null;

    target.vContainerRL = null;
    target.vTitleTV = null;
    target.vIconIV = null;
  }
}
