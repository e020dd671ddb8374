/*
 * Stores the seek bar and value text of a MoreHeightVH, found in the source view, when the binding
 * is built; unbind releases both and may run only once.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.SingleClickSeekBar;

public class MoreHeightVH_ViewBinding implements Unbinder {
  private MoreHeightVH target;

  public MoreHeightVH_ViewBinding(MoreHeightVH target, View source) {
    this.target = target;

    // The view with id bar_2 must be a SingleClickSeekBar, or the lookup throws an error naming
    // 'seekBar'.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.bar_2, "field 'seekBar'", SingleClickSeekBar.class);
    target.vValueTV = Utils.findRequiredViewAsType(source, R.id.filter_height_value, "field 'vValueTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreHeightVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.vValueTV = null;
  }
}
