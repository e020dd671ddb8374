/*
 * Looks up thirteen views in a fragment's layout by resource id and stores each one in a field of
 * that fragment. unbind sets the same thirteen fields back to null. The constructor does every
 * lookup from the given root view before it returns, so the fragment can use all the fields right
 * after construction. unbind may run only once, because it sets the stored target to null and a
 * second call throws. The annotations mark both calls for the UI thread.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView;

public class OnSaleMotorFbbFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which marks the binding as
   * spent and makes a repeated unbind fail.
   */
  private OnSaleMotorFbbFragment target;

  /**
   * Each lookup fails with an exception, whose message uses the quoted field text, if source lacks
   * the id or the view is not of the requested class. A layout that drops or retypes one of these
   * views therefore fails here, when the binding is made, not at a later use.
   */
  @UiThread
  public OnSaleMotorFbbFragment_ViewBinding(OnSaleMotorFbbFragment target, View source) {
    this.target = target;

    target.brandNavImgLogo = Utils.findRequiredViewAsType(source, R.id.brand_nav_img_logo, "field 'brandNavImgLogo'", ImageView.class);
    target.brandNavTvName = Utils.findRequiredViewAsType(source, R.id.brand_nav_tv_name, "field 'brandNavTvName'", TextView.class);
    target.brandNavBtnFollow = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_follow, "field 'brandNavBtnFollow'", TextView.class);
    target.brandNavBtnMore = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_more, "field 'brandNavBtnMore'", TextView.class);
    target.stickyNestedScrollingView = Utils.findRequiredViewAsType(source, R.id.bio_sticky_nested_scrolling_view, "field 'stickyNestedScrollingView'", StickyNestedScrollingView.class);
    target.llFunctions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'llFunctions'", RelativeLayout.class);
    target.nspChild = Utils.findRequiredViewAsType(source, R.id.nsp_child, "field 'nspChild'", ViewGroup.class);
    // The field name and the resource id differ here: brandInfoArea comes from motor_filter_top.
    target.brandInfoArea = Utils.findRequiredViewAsType(source, R.id.motor_filter_top, "field 'brandInfoArea'", ViewGroup.class);
    target.motorFilterStateviewStub = Utils.findRequiredViewAsType(source, R.id.motor_filter_stateview_stub, "field 'motorFilterStateviewStub'", RelativeLayout.class);
    target.rvRecommendMotors = Utils.findRequiredViewAsType(source, R.id.motor_filter_bar_rv_recommend, "field 'rvRecommendMotors'", RecyclerView.class);
    target.rvMotorList = Utils.findRequiredViewAsType(source, R.id.motor_filter_rv, "field 'rvMotorList'", RecyclerView.class);
    target.orderFunctionView = Utils.findRequiredViewAsType(source, R.id.motor_order_function, "field 'orderFunctionView'", MotorOrderFunctionView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSaleMotorFbbFragment target = this.target;
    // Copying to a local before clearing this.target lets the null check reject a second call
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to this view tree, so the fragment
    // no longer holds the views after unbind.
    target.brandNavImgLogo = null;
    target.brandNavTvName = null;
    target.brandNavBtnFollow = null;
    target.brandNavBtnMore = null;
    target.stickyNestedScrollingView = null;
    target.llFunctions = null;
    target.nspChild = null;
    target.brandInfoArea = null;
    target.motorFilterStateviewStub = null;
    target.rvRecommendMotors = null;
    target.rvMotorList = null;
    target.orderFunctionView = null;
    target.llRecommend = null;
  }
}
