/*
 * Binds a MotorModelChooseActivity's model RecyclerView and its title-bar back icon and title
 * text, and nulls them again on unbind. Binding has to happen after the layout is inflated,
 * because each lookup is required and fails if its id is missing.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorModelChooseActivity_ViewBinding implements Unbinder {
  private MotorModelChooseActivity target;

  public MotorModelChooseActivity_ViewBinding(MotorModelChooseActivity target) {
    // Defaults the search root to the window's decor view, so the ids are resolved against the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MotorModelChooseActivity_ViewBinding(MotorModelChooseActivity target, View source) {
    this.target = target;

    target.rvCarBrands = Utils.findRequiredViewAsType(source, R.id.motor_selector_rv_brands, "field 'rvCarBrands'", RecyclerView.class);
    target.barImgBack = Utils.findRequiredViewAsType(source, R.id.bar_img_back, "field 'barImgBack'", ImageView.class);
    target.barTvTitle = Utils.findRequiredViewAsType(source, R.id.bar_tv_title, "field 'barTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorModelChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarBrands = null;
    target.barImgBack = null;
    target.barTvTitle = null;
  }
}
