/*
 * Binds the popup's single list view, found by the motor_filter_popup_rv id, to the recyclerView
 * field of the popup and clears it again on unbind. A second unbind throws, because the first one
 * nulls the stored target.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class DisplacementFilterPopupWindow_ViewBinding implements Unbinder {
  private DisplacementFilterPopupWindow target;

  @UiThread
  public DisplacementFilterPopupWindow_ViewBinding(DisplacementFilterPopupWindow target,
      View source) {
    this.target = target;

    // The lookup throws if source has no view with this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplacementFilterPopupWindow target = this.target;
    // Rejects a repeated unbind before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
