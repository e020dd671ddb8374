/*
 * Binds a candidate item's logo, status, name and price views by id from the item view into a
 * MotorCandidateVH, and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorCandidateVH_ViewBinding implements Unbinder {
  private MotorCandidateVH target;

  public MotorCandidateVH_ViewBinding(MotorCandidateVH target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.motor_candidate_img_logo, "field 'imgLogo'", ImageView.class);
    // The field imgStatus is bound as a TextView, so the view at this id must be a TextView or a
    // subclass of it, or the lookup throws IllegalStateException.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.motor_candidate_img_status, "field 'imgStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.motor_candidate_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.motor_candidate_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorCandidateVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgStatus = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
