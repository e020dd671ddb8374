/*
 * Binds the item TextView of SeriesItemVH2 into vServiceTypeTV, and the lookup fails if the layout
 * lacks that id. unbind nulls the field and drops the target. A repeated unbind throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SeriesItemVH2_ViewBinding implements Unbinder {
  private SeriesItemVH2 target;

  public SeriesItemVH2_ViewBinding(SeriesItemVH2 target, View source) {
    this.target = target;

    target.vServiceTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'vServiceTypeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SeriesItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vServiceTypeTV = null;
  }
}
