/*
 * Binds the holder's location TextView to tv_location and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LocationVH2_ViewBinding implements Unbinder {
  private LocationVH2 target;

  public LocationVH2_ViewBinding(LocationVH2 target, View source) {
    this.target = target;

    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationVH2 target = this.target;
    // Unbinding a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLocation = null;
  }
}
