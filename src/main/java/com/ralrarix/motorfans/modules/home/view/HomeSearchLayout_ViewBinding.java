/*
 * Fills the ten view fields of a HomeSearchLayout from a source view by id, and each lookup fails
 * with an exception naming the field if the view is missing or has the wrong type. unbind sets all
 * ten back to null. The one-argument constructor uses the layout itself as the source, which fits
 * a view whose children are inflated into itself. The target is dropped on the first unbind, so a
 * second call throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.view.NumBadge;

public class HomeSearchLayout_ViewBinding implements Unbinder {
  private HomeSearchLayout target;

  /**
   * Uses the target as its own source view, since the children live inside the layout.
   */
  public HomeSearchLayout_ViewBinding(HomeSearchLayout target) {
    this(target, target);
  }

  public HomeSearchLayout_ViewBinding(HomeSearchLayout target, View source) {
    this.target = target;

    target.vSearchBgLL = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'vSearchBgLL'", FrameLayout.class);
    target.vSearchLL = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'vSearchLL'", LinearLayout.class);
    target.vSearchIV = Utils.findRequiredViewAsType(source, R.id.home_iv_search, "field 'vSearchIV'", ImageView.class);
    target.vSearchTV = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'vSearchTV'", TextView.class);
    target.vNewsFL = Utils.findRequiredViewAsType(source, R.id.fl_news, "field 'vNewsFL'", FrameLayout.class);
    target.vNewsNum = Utils.findRequiredViewAsType(source, R.id.news_num, "field 'vNewsNum'", NumBadge.class);
    target.vNewsIV = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'vNewsIV'", ImageView.class);
    target.vLoginTV = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'vLoginTV'", TextView.class);
    target.vCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'vCircleImageView'", MotorGenderView.class);
    target.vMenuFL = Utils.findRequiredViewAsType(source, R.id.home_menu_iv, "field 'vMenuFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchLayout target = this.target;
    // A null target means unbind already ran once; the exception stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchBgLL = null;
    target.vSearchLL = null;
    target.vSearchIV = null;
    target.vSearchTV = null;
    target.vNewsFL = null;
    target.vNewsNum = null;
    target.vNewsIV = null;
    target.vLoginTV = null;
    target.vCircleImageView = null;
    target.vMenuFL = null;
  }
}
