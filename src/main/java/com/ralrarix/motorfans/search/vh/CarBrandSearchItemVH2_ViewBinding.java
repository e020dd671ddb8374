/*
 * Binds the brand logo, brand name and container of a CarBrandSearchItemVH2 from its row view, and
 * unbind clears them.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarBrandSearchItemVH2_ViewBinding implements Unbinder {
  private CarBrandSearchItemVH2 target;

  public CarBrandSearchItemVH2_ViewBinding(CarBrandSearchItemVH2 target, View source) {
    this.target = target;

    target.vBrandIV = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'vBrandIV'", ImageView.class);
    target.vBrandTV = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'vBrandTV'", TextView.class);
    // The container is fetched as a plain View, so its widget class is not checked.
    target.vContainerLL = Utils.findRequiredView(source, R.id.item_brand_container, "field 'vContainerLL'");
  }

  @Override
  public void unbind() {
    CarBrandSearchItemVH2 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBrandIV = null;
    target.vBrandTV = null;
    target.vContainerLL = null;
  }
}
