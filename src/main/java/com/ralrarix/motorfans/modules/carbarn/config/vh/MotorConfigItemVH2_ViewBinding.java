/*
 * Attaches a MotorConfigItemVH2 holder's column label, editable value field and switcher image to
 * their views by id. Unbind nulls all three, so the holder stops referencing the item view.
 */
package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorConfigItemVH2_ViewBinding implements Unbinder {
  private MotorConfigItemVH2 target;

  public MotorConfigItemVH2_ViewBinding(MotorConfigItemVH2 target, View source) {
    this.target = target;

    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.vh_motor_config_item_column, "field 'tvColumn'", TextView.class);
    // The view under vh_motor_config_item_ecet must be an EditText, not just a TextView, or this
    // lookup throws at construction.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.vh_motor_config_item_ecet, "field 'tvEdit'", EditText.class);
    target.imgOperateSwitcher = Utils.findRequiredViewAsType(source, R.id.vh_motor_config_item_img_modify, "field 'imgOperateSwitcher'", ImageView.class);
  }

  @Override
  public void unbind() {
    MotorConfigItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumn = null;
    target.tvEdit = null;
    target.imgOperateSwitcher = null;
  }
}
