/*
 * Looks up vhRideTvTotal by id in the row view of a RideInfoForBioVH2 and nulls it on unbind; a
 * missing id or a non-TextView there makes the lookup throw.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RideInfoForBioVH2_ViewBinding implements Unbinder {
  private RideInfoForBioVH2 target;

  public RideInfoForBioVH2_ViewBinding(RideInfoForBioVH2 target, View source) {
    this.target = target;

    target.vhRideTvTotal = Utils.findRequiredViewAsType(source, R.id.vh_ride_tv_total, "field 'vhRideTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RideInfoForBioVH2 target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhRideTvTotal = null;
  }
}
