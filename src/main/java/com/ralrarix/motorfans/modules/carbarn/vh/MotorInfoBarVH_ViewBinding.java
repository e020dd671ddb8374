/*
 * Connects the picture, name, price, tag, count and tip views of a MotorInfoBarVH to its fields,
 * then clears all six in unbind. Lookups run in constructor order, so the first missing or wrongly
 * typed view stops binding with an IllegalStateException and leaves the later fields unset.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorInfoBarVH_ViewBinding implements Unbinder {
  private MotorInfoBarVH target;

  public MotorInfoBarVH_ViewBinding(MotorInfoBarVH target, View source) {
    this.target = target;

    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_pic, "field 'mImagePic'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_price, "field 'mTextPrice'", TextView.class);
    target.mTagTrail = Utils.findRequiredViewAsType(source, R.id.motor_info_tag_trail, "field 'mTagTrail'", TextView.class);
    target.vCarCnt = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_car_cnt, "field 'vCarCnt'", TextView.class);
    // imgTip is bound as a TextView, so the view with id img_tip must be a TextView or a subclass
    // of it.
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorInfoBarVH target = this.target;
    // Guards against a double unbind, since this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePic = null;
    target.mTextName = null;
    target.mTextPrice = null;
    target.mTagTrail = null;
    target.vCarCnt = null;
    target.imgTip = null;
  }
}
