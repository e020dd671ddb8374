/*
 * Binds the action button of a SheetActionVH2 holder to a view in its item layout and nulls that
 * field on unbind, following the same single-use pattern as the sheet binding.
 */
package com.ralrarix.motorfans.ui.actionsheet;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SheetActionVH2_ViewBinding implements Unbinder {
  private SheetActionVH2 target;

  public SheetActionVH2_ViewBinding(SheetActionVH2 target, View source) {
    this.target = target;

    target.btnAction = Utils.findRequiredViewAsType(source, R.id.vh_sheet_action_btn, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    SheetActionVH2 target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
  }
}
