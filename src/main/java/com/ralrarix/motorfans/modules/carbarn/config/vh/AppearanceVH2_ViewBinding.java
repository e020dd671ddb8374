/*
 * Binds an AppearanceVH2 holder's name text and logo widget to the views with ids vh_name and
 * vh_logo, and releases both on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.MotorFuckTextImageView;

public class AppearanceVH2_ViewBinding implements Unbinder {
  private AppearanceVH2 target;

  public AppearanceVH2_ViewBinding(AppearanceVH2 target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.vh_name, "field 'mTextName'", TextView.class);
    target.mFuckTextImageView = Utils.findRequiredViewAsType(source, R.id.vh_logo, "field 'mFuckTextImageView'", MotorFuckTextImageView.class);
  }

  @Override
  public void unbind() {
    AppearanceVH2 target = this.target;
    // Setting target to null before the fields are cleared makes any second unbind call throw
    // here, so the clearing is not silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mFuckTextImageView = null;
  }
}
