/*
 * Binds a filter row's radio button, by the vh_filter_rb id, to the radioButton field of the row
 * holder and nulls that field on unbind. A second unbind throws, because the first one clears the
 * stored target.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class PopupFilterRbItemVH_ViewBinding implements Unbinder {
  private PopupFilterRbItemVH target;

  @UiThread
  public PopupFilterRbItemVH_ViewBinding(PopupFilterRbItemVH target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the row layout or the view is not a RadioButton.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.vh_filter_rb, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupFilterRbItemVH target = this.target;
    // Rejects a repeated unbind before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
