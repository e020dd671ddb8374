/*
 * Binds the holder's name TextView to the view with id tv_name and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ActivityGroupVH2_ViewBinding implements Unbinder {
  private ActivityGroupVH2 target;

  public ActivityGroupVH2_ViewBinding(ActivityGroupVH2 target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityGroupVH2 target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
  }
}
