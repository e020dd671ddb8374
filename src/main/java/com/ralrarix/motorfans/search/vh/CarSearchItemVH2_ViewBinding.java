/*
 * Binds the six views of a CarSearchItemVH2 row from its item view: picture, name, price,
 * container, a trail tag and a count text. unbind clears them once.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarSearchItemVH2_ViewBinding implements Unbinder {
  private CarSearchItemVH2 target;

  public CarSearchItemVH2_ViewBinding(CarSearchItemVH2 target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or mismatched, naming the field in its
    // message.
    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_pic, "field 'mImagePic'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_price, "field 'mTextPrice'", TextView.class);
    // The container must be a FrameLayout in the layout, or binding fails here.
    target.vContainerView = Utils.findRequiredViewAsType(source, R.id.item_car_container, "field 'vContainerView'", FrameLayout.class);
    target.vTrailInfoTV = Utils.findRequiredViewAsType(source, R.id.motor_info_tag_trail, "field 'vTrailInfoTV'", TextView.class);
    target.vCarCnt = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_car_cnt, "field 'vCarCnt'", TextView.class);
  }

  @Override
  public void unbind() {
    CarSearchItemVH2 target = this.target;
    // Once target is null the binding is spent, and further unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePic = null;
    target.mTextName = null;
    target.mTextPrice = null;
    target.vContainerView = null;
    target.vTrailInfoTV = null;
    target.vCarCnt = null;
  }
}
