/*
 * Looks up the dislike popup's four arrow images, its top and bottom arrow rows, the dislike
 * container and a tip text view inside a given root view, and stores each in a field of the popup.
 * unbind later sets those same fields back to null. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.ralrarix.motorfans.modules.index.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexDisLikePopupWindow_ViewBinding implements Unbinder {
  private IndexDisLikePopupWindow target;

  /**
   * Every lookup is required: if an id is absent under source, or the found view is not the
   * requested class, the library throws and names the field from the quoted description. A layout
   * edit that drops or retypes one of these ids therefore fails here, when the popup binds.
   */
  public IndexDisLikePopupWindow_ViewBinding(IndexDisLikePopupWindow target, View source) {
    this.target = target;

    target.vTopRightIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top_right, "field 'vTopRightIV'", ImageView.class);
    target.vBottomRightIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom_right, "field 'vBottomRightIV'", ImageView.class);
    target.vBottomCenterIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom_center, "field 'vBottomCenterIV'", ImageView.class);
    target.vTopCenterIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top_center, "field 'vTopCenterIV'", ImageView.class);
    target.vTopArrowLL = Utils.findRequiredViewAsType(source, R.id.ll_top_arrow, "field 'vTopArrowLL'", LinearLayout.class);
    target.vBottomArrowLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_arrow, "field 'vBottomArrowLL'", LinearLayout.class);
    // Fetched as a plain View with no type check, so the layout may use any view class for
    // rl_dislike.
    target.vDisLikeView = Utils.findRequiredView(source, R.id.rl_dislike, "field 'vDisLikeView'");
    target.vCheckBox = Utils.findRequiredViewAsType(source, R.id.view_no_tip, "field 'vCheckBox'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexDisLikePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind hit the null check above and
    // throw.
    this.target = null;

    target.vTopRightIV = null;
    target.vBottomRightIV = null;
    target.vBottomCenterIV = null;
    target.vTopCenterIV = null;
    target.vTopArrowLL = null;
    target.vBottomArrowLL = null;
    target.vDisLikeView = null;
    target.vCheckBox = null;
  }
}
