/*
 * Butter Knife binding for an agency list row. It takes the row's root view directly, because a
 * view holder has no window to search. The constructor assigns seven required child views to the
 * holder's fields. unbind nulls them and throws if called a second time.
 */
package com.ralrarix.motorfans.cars.price.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AskAgencyItemVH2_ViewBinding implements Unbinder {
  private AskAgencyItemVH2 target;

  /**
   * There is only this two-argument form, so the caller must pass the inflated row view as source.
   */
  public AskAgencyItemVH2_ViewBinding(AskAgencyItemVH2 target, View source) {
    this.target = target;

    target.vContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'vContainerLL'", LinearLayout.class);
    target.vSelectIV = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'vSelectIV'", ImageView.class);
    target.vNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vNameTV'", TextView.class);
    target.vAddrTV = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'vAddrTV'", TextView.class);
    // The lookup casts to ImageView, so the layout must use an ImageView for tv_4s. Any other view
    // type makes binding throw.
    target.vAuthStatusTV = Utils.findRequiredViewAsType(source, R.id.tv_4s, "field 'vAuthStatusTV'", ImageView.class);
    target.vTrailTV = Utils.findRequiredViewAsType(source, R.id.tv_trail, "field 'vTrailTV'", TextView.class);
    target.vNoCarTV = Utils.findRequiredViewAsType(source, R.id.tv_no_car, "field 'vNoCarTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AskAgencyItemVH2 target = this.target;
    // A repeated unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainerLL = null;
    target.vSelectIV = null;
    target.vNameTV = null;
    target.vAddrTV = null;
    target.vAuthStatusTV = null;
    target.vTrailTV = null;
    target.vNoCarTV = null;
  }
}
