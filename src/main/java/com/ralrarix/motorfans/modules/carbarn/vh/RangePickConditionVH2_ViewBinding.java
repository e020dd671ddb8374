/*
 * Binds tvCondition of a RangePickConditionVH2 to the view under its item root and nulls it on
 * unbind, which may be called only once.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RangePickConditionVH2_ViewBinding implements Unbinder {
  private RangePickConditionVH2 target;

  public RangePickConditionVH2_ViewBinding(RangePickConditionVH2 target, View source) {
    this.target = target;

    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.vh_filter_rb, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    RangePickConditionVH2 target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
  }
}
