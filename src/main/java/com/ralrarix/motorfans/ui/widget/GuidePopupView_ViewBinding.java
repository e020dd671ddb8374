/*
 * Binds GuidePopupView's tipView to the TextView with id tv_guide inside the given source view,
 * and clears it again on unbind. A second unbind throws IllegalStateException because the stored
 * target is nulled first.
 */
package com.ralrarix.motorfans.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class GuidePopupView_ViewBinding implements Unbinder {
  private GuidePopupView target;

  public GuidePopupView_ViewBinding(GuidePopupView target, View source) {
    this.target = target;

    target.tipView = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tipView'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;
  }
}
