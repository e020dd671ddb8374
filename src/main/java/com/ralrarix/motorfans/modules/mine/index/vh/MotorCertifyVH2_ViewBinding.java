/*
 * Fills and clears the three view fields of a MotorCertifyVH2: the constructor looks each one up
 * by id in the row's root view, and unbind sets them back to null.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorCertifyVH2_ViewBinding implements Unbinder {
  private MotorCertifyVH2 target;

  public MotorCertifyVH2_ViewBinding(MotorCertifyVH2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, with the quoted
    // field name in the message.
    target.imgMotor = Utils.findRequiredViewAsType(source, R.id.vh_motor_certify_img_motor, "field 'imgMotor'", ImageView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.vh_motor_certify_tv_section, "field 'tvSection'", TextView.class);
    target.tvMotor = Utils.findRequiredViewAsType(source, R.id.vh_motor_certify_tv_motor, "field 'tvMotor'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorCertifyVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMotor = null;
    target.tvSection = null;
    target.tvMotor = null;
  }
}
