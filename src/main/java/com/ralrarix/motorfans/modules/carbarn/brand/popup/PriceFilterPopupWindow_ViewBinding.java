/*
 * Generated ButterKnife binding that looks up the popup's RecyclerView by id and stores it in the
 * target's field. A missing view makes the lookup fail at bind time. unbind releases the target,
 * and calling it a second time throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class PriceFilterPopupWindow_ViewBinding implements Unbinder {
  private PriceFilterPopupWindow target;

  public PriceFilterPopupWindow_ViewBinding(PriceFilterPopupWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceFilterPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
