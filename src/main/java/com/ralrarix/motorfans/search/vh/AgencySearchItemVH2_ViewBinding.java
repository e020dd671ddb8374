/*
 * Binds the nine views of an AgencySearchItemVH2 item from its row view. These are the agency
 * name, a badge text, a flexbox and brand row, the location text and row, a divider, the distance
 * text and the outer container. unbind clears each field once and rejects any later call.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;

public class AgencySearchItemVH2_ViewBinding implements Unbinder {
  private AgencySearchItemVH2 target;

  public AgencySearchItemVH2_ViewBinding(AgencySearchItemVH2 target, View source) {
    this.target = target;

    // Typed lookups throw if the id is absent or its view is not the requested class, so the item
    // layout must match every type listed here.
    target.tvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tv4s = Utils.findRequiredViewAsType(source, R.id.tv_4s, "field 'tv4s'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.vContainerView = Utils.findRequiredViewAsType(source, R.id.item_shop_container, "field 'vContainerView'", LinearLayout.class);
    target.vDistanceTV = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'vDistanceTV'", TextView.class);
    // The divider is bound as an untyped View, so only its presence is checked.
    target.vLocationDividerView = Utils.findRequiredView(source, R.id.view_location_divider, "field 'vLocationDividerView'");
    target.vLocationLL = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'vLocationLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgencySearchItemVH2 target = this.target;
    // Nulling target before the fields keeps unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgencyName = null;
    target.tv4s = null;
    target.flexboxLayout = null;
    target.layoutBrand = null;
    target.tvLocation = null;
    target.vContainerView = null;
    target.vDistanceTV = null;
    target.vLocationDividerView = null;
    target.vLocationLL = null;
  }
}
