/*
 * Looks up a ColorConditionVH2's color ImageView and name RadioButton under the root view it is
 * given, then sets both fields back to null on unbind. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.ralrarix.motorfans.modules.carbarn.color;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ColorConditionVH2_ViewBinding implements Unbinder {
  private ColorConditionVH2 target;

  public ColorConditionVH2_ViewBinding(ColorConditionVH2 target, View source) {
    this.target = target;

    target.imgColor = Utils.findRequiredViewAsType(source, R.id.vh_color_condition_img, "field 'imgColor'", ImageView.class);
    target.ctvName = Utils.findRequiredViewAsType(source, R.id.vh_color_condition_name, "field 'ctvName'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ColorConditionVH2 target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgColor = null;
    target.ctvName = null;
  }
}
