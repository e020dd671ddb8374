/*
 * Fills a CarBottomDialog's vRefreshcar, vDelete and vCancelTV fields from its view tree and nulls
 * them on unbind; bind once the dialog's content is set, and unbind only once.
 */
package com.ralrarix.motorfans.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarBottomDialog_ViewBinding implements Unbinder {
  private CarBottomDialog target;

  public CarBottomDialog_ViewBinding(CarBottomDialog target) {
    // Searches the dialog window's decor view, so the window must already hold the inflated layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CarBottomDialog_ViewBinding(CarBottomDialog target, View source) {
    this.target = target;

    target.vRefreshcar = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'vRefreshcar'", TextView.class);
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'vDelete'", TextView.class);
    target.vCancelTV = Utils.findRequiredViewAsType(source, 2131298734, "field 'vCancelTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CarBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the exception above.
    this.target = null;

    target.vRefreshcar = null;
    target.vDelete = null;
    target.vCancelTV = null;
  }
}
