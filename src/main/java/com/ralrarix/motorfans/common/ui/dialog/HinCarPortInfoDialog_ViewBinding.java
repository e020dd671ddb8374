/*
 * Binds eight view fields of a HinCarPortInfoDialog to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the dialog's decor view, and the two-argument one
 * searches any given root. Every lookup is required, so a layout lacking one of these ids makes
 * construction fail instead of leaving a null field.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class HinCarPortInfoDialog_ViewBinding implements Unbinder {
  private HinCarPortInfoDialog target;

  public HinCarPortInfoDialog_ViewBinding(HinCarPortInfoDialog target) {
    // getWindow() must already return a window, and its decor view covers the whole dialog
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HinCarPortInfoDialog_ViewBinding(HinCarPortInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.vContentBackgroundIV = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'vContentBackgroundIV'", ImageView.class);
    target.vCarInfoIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarInfoIV'", ImageView.class);
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'vCarNameTV'", TextView.class);
    target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'vCarPriceTV'", TextView.class);
    target.vContentHintTV = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'vContentHintTV'", TextView.class);
    target.vOpenNotificationTV = Utils.findRequiredViewAsType(source, R.id.tv_open_notification, "field 'vOpenNotificationTV'", TextView.class);
    // This field is bound as an ImageView, so the view with id tv_close must be an ImageView in
    // the layout.
    target.vCloseTV = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'vCloseTV'", ImageView.class);
    target.vCarLL = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'vCarLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HinCarPortInfoDialog target = this.target;
    // A second unbind throws. this.target is nulled before the fields are cleared, so the binding
    // stops referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContentBackgroundIV = null;
    target.vCarInfoIV = null;
    target.vCarNameTV = null;
    target.vCarPriceTV = null;
    target.vContentHintTV = null;
    target.vOpenNotificationTV = null;
    target.vCloseTV = null;
    target.vCarLL = null;
  }
}
