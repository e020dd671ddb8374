/*
 * Binds the single line view of a StartTipVH2 by id and releases it on unbind.
 */
package com.ralrarix.motorfans.cars.grade.vovh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class StartTipVH2_ViewBinding implements Unbinder {
  private StartTipVH2 target;

  public StartTipVH2_ViewBinding(StartTipVH2 target, View source) {
    this.target = target;

    // No cast is made here, so the field receives the plain View that findRequiredView returns.
    target.vLineView = Utils.findRequiredView(source, R.id.view_line, "field 'vLineView'");
  }

  @Override
  public void unbind() {
    StartTipVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLineView = null;
  }
}
