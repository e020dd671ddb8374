/*
 * Finds the location TextView of a MomentLocationVH2 by id and stores it in the holder, then
 * clears it on unbind. A missing id or a wrong view type throws, naming the field.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentLocationVH2_ViewBinding implements Unbinder {
  private MomentLocationVH2 target;

  @UiThread
  public MomentLocationVH2_ViewBinding(MomentLocationVH2 target, View source) {
    this.target = target;

    target.vLocationTV = Utils.findRequiredViewAsType(source, R.id.club_logo, "field 'vLocationTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentLocationVH2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLocationTV = null;
  }
}
