/*
 * Binds the single group-name text view of a MotorConfigGroupVH2 holder and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorConfigGroupVH2_ViewBinding implements Unbinder {
  private MotorConfigGroupVH2 target;

  public MotorConfigGroupVH2_ViewBinding(MotorConfigGroupVH2 target, View source) {
    this.target = target;

    // Throws at construction if vh_config_group_tv_name is missing from source or is not a
    // TextView.
    target.vhConfigGroupTvName = Utils.findRequiredViewAsType(source, R.id.vh_config_group_tv_name, "field 'vhConfigGroupTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorConfigGroupVH2 target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhConfigGroupTvName = null;
  }
}
