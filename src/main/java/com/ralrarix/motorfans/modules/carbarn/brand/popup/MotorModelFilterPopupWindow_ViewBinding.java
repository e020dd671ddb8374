/*
 * Binds the popup's list view to the vRecyclerView field of MotorModelFilterPopupWindow and nulls
 * the field on unbind. Only the first unbind succeeds; later calls throw.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MotorModelFilterPopupWindow_ViewBinding implements Unbinder {
  private MotorModelFilterPopupWindow target;

  @UiThread
  public MotorModelFilterPopupWindow_ViewBinding(MotorModelFilterPopupWindow target, View source) {
    this.target = target;

    // Uses the same literal id that the popup's @BindView declares, so the two must stay equal.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, 2131298231, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorModelFilterPopupWindow target = this.target;
    // A second unbind throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
