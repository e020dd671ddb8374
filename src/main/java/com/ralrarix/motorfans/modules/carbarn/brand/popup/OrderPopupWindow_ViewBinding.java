/*
 * Binds the order popup's list view, by the motor_filter_popup_rv id, to its recyclerView field
 * and nulls it on unbind. A second unbind throws because the target is already cleared.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class OrderPopupWindow_ViewBinding implements Unbinder {
  private OrderPopupWindow target;

  @UiThread
  public OrderPopupWindow_ViewBinding(OrderPopupWindow target, View source) {
    this.target = target;

    // The same list id is used by the displacement and voltage popup bindings, so each of their
    // layouts must supply a RecyclerView under it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPopupWindow target = this.target;
    // Rejects a repeated unbind before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
