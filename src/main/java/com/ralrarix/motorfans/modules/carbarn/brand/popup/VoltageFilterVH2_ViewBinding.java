/*
 * Binds the RadioButton of VoltageFilterVH2 into mRadioButton, and the lookup fails if the view is
 * missing. unbind clears both the field and the target reference. Calling unbind twice throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class VoltageFilterVH2_ViewBinding implements Unbinder {
  private VoltageFilterVH2 target;

  public VoltageFilterVH2_ViewBinding(VoltageFilterVH2 target, View source) {
    this.target = target;

    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.vh_filter_rb, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VoltageFilterVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioButton = null;
  }
}
