/*
 * Looks up the popup's title text, count text, content image, close icon and wrapper view under a
 * given root view and stores them on the popup's fields. unbind later nulls those fields so the
 * popup no longer holds the views. The constructor must run before unbind.
 */
package com.ralrarix.motorfans.common.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class HintIndexPopup_ViewBinding implements Unbinder {
  private HintIndexPopup target;

  public HintIndexPopup_ViewBinding(HintIndexPopup target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.vContentIV = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'vContentIV'", ImageView.class);
    target.vCntTV = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'vCntTV'", TextView.class);
    target.vCloseIV = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'vCloseIV'", ImageView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitleTV'", TextView.class);
    target.vContainer = Utils.findRequiredView(source, R.id.view_wrapper, "field 'vContainer'");
  }

  @Override
  public void unbind() {
    HintIndexPopup target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContentIV = null;
    target.vCntTV = null;
    target.vCloseIV = null;
    target.vTitleTV = null;
    target.vContainer = null;
  }
}
