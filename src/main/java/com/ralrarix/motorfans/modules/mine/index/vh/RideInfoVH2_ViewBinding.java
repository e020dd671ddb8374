/*
 * Fills the five view fields of a RideInfoVH2 from its row view and clears them on unbind; each id
 * must be present, or the constructor throws.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RideInfoVH2_ViewBinding implements Unbinder {
  private RideInfoVH2 target;

  public RideInfoVH2_ViewBinding(RideInfoVH2 target, View source) {
    this.target = target;

    target.vhMedalMedalHint = Utils.findRequiredViewAsType(source, R.id.vh_medal_medal_hint, "field 'vhMedalMedalHint'", TextView.class);
    target.vhRideTvTotal = Utils.findRequiredViewAsType(source, R.id.vh_ride_tv_total, "field 'vhRideTvTotal'", TextView.class);
    target.vhRideDanwei = Utils.findRequiredViewAsType(source, R.id.vh_ride_danwei, "field 'vhRideDanwei'", TextView.class);
    target.vhRideAccess = Utils.findRequiredViewAsType(source, R.id.vh_ride_access, "field 'vhRideAccess'", ImageView.class);
    // rideRl is a plain View, so it is looked up without a type check; only its presence is
    // required.
    target.rideRl = Utils.findRequiredView(source, R.id.vh_ride_rl, "field 'rideRl'");
  }

  @Override
  public void unbind() {
    RideInfoVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind twice throws rather than repeating
    // the work.
    this.target = null;

    target.vhMedalMedalHint = null;
    target.vhRideTvTotal = null;
    target.vhRideDanwei = null;
    target.vhRideAccess = null;
    target.rideRl = null;
  }
}
