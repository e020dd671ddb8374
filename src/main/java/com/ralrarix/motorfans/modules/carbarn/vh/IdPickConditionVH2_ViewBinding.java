/*
 * Binds the one tvCondition label of an IdPickConditionVH2 from its item view and releases it on
 * unbind; a second unbind throws.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IdPickConditionVH2_ViewBinding implements Unbinder {
  private IdPickConditionVH2 target;

  public IdPickConditionVH2_ViewBinding(IdPickConditionVH2 target, View source) {
    this.target = target;

    // The view with id vh_filter_rb need only be a TextView or a subclass of it; any other type
    // fails the lookup.
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.vh_filter_rb, "field 'tvCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    IdPickConditionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
  }
}
