/*
 * Finds eight views in a fragment's layout by resource id and assigns them to the fragment's
 * fields, then sets those same eight fields back to null on unbind. The constructor needs every id
 * present in source with the declared type, or it throws. unbind clears the stored target first,
 * so only its first call succeeds and any later call throws.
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

public class StopSaleMotorFbbFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null until unbind, which clears it to record that the
   * bindings are gone.
   */
  private StopSaleMotorFbbFragment target;

  /**
   * Every field listed is required: a missing id or a view of another class makes the lookup throw
   * with the quoted field text in its message.
   */
  @UiThread
  public StopSaleMotorFbbFragment_ViewBinding(StopSaleMotorFbbFragment target, View source) {
    this.target = target;

    target.motorFilterStateviewStub = Utils.findRequiredViewAsType(source, R.id.motor_filter_stateview_stub, "field 'motorFilterStateviewStub'", RelativeLayout.class);
    target.brandNavImgLogo = Utils.findRequiredViewAsType(source, R.id.brand_nav_img_logo, "field 'brandNavImgLogo'", ImageView.class);
    target.brandNavTvName = Utils.findRequiredViewAsType(source, R.id.brand_nav_tv_name, "field 'brandNavTvName'", TextView.class);
    target.brandNavBtnFollow = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_follow, "field 'brandNavBtnFollow'", TextView.class);
    target.brandNavBtnMore = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_more, "field 'brandNavBtnMore'", TextView.class);
    // brandInfoArea is read from the motor_filter_top id, not an id matching its name.
    target.brandInfoArea = Utils.findRequiredViewAsType(source, R.id.motor_filter_top, "field 'brandInfoArea'", ViewGroup.class);
    target.rvMotorList = Utils.findRequiredViewAsType(source, R.id.motor_filter_rv, "field 'rvMotorList'", RecyclerView.class);
    target.orderFunctionView = Utils.findRequiredViewAsType(source, R.id.motor_order_function, "field 'orderFunctionView'", MotorOrderFunctionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopSaleMotorFbbFragment target = this.target;
    // Checking the local copy rejects a repeated unbind before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the same eight fields that the constructor set keeps the two lists in step. A view
    // added to one list should be added to the other.
    target.motorFilterStateviewStub = null;
    target.brandNavImgLogo = null;
    target.brandNavTvName = null;
    target.brandNavBtnFollow = null;
    target.brandNavBtnMore = null;
    target.brandInfoArea = null;
    target.rvMotorList = null;
    target.orderFunctionView = null;
  }
}
