/*
 * Binds a filter option row's RadioButton by id into a PopupFilterRbItemVH, and nulls it on
 * unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class PopupFilterRbItemVH_ViewBinding implements Unbinder {
  private PopupFilterRbItemVH target;

  public PopupFilterRbItemVH_ViewBinding(PopupFilterRbItemVH target, View source) {
    this.target = target;

    // The view at this id must be a RadioButton or a subclass; a missing or differently typed view
    // makes the lookup throw IllegalStateException.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.vh_filter_rb, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PopupFilterRbItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
