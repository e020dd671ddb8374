/*
 * Binds the brand logo, name and container of a SearchCarBrandVH from its item view, and unbind
 * clears them. It uses the same three ids as CarBrandSearchItemVH2_ViewBinding.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchCarBrandVH_ViewBinding implements Unbinder {
  private SearchCarBrandVH target;

  public SearchCarBrandVH_ViewBinding(SearchCarBrandVH target, View source) {
    this.target = target;

    target.vBrandIV = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'vBrandIV'", ImageView.class);
    target.vBrandTV = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'vBrandTV'", TextView.class);
    // The container is bound as a plain View, matching the View type of the field it fills.
    target.vContainerLL = Utils.findRequiredView(source, R.id.item_brand_container, "field 'vContainerLL'");
  }

  @Override
  public void unbind() {
    SearchCarBrandVH target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBrandIV = null;
    target.vBrandTV = null;
    target.vContainerLL = null;
  }
}
