/*
 * Gives a MotorPatternVH2 its name and price TextViews and root FrameLayout, looked up under the
 * view passed in, and empties those fields on unbind. There is no window-based constructor; the
 * caller supplies the root to search, and unbind may run only once.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorPatternVH2_ViewBinding implements Unbinder {
  private MotorPatternVH2 target;

  public MotorPatternVH2_ViewBinding(MotorPatternVH2 target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTextPrice'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MotorPatternVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextPrice = null;
    target.flRoot = null;
  }
}
