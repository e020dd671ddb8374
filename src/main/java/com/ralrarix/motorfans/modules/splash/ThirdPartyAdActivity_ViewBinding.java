/*
 * Binds two views from the activity's layout to its fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root. ButterKnife's
 * findRequiredViewAsType throws if a view is absent or has the wrong type.
 */
package com.ralrarix.motorfans.modules.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ThirdPartyAdActivity_ViewBinding implements Unbinder {
  private ThirdPartyAdActivity target;

  public ThirdPartyAdActivity_ViewBinding(ThirdPartyAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyAdActivity_ViewBinding(ThirdPartyAdActivity target, View source) {
    this.target = target;

    target.mViewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'mViewRoot'", FrameLayout.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyAdActivity target = this.target;
    // Clearing the target first means a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRoot = null;
    target.mImageIcon = null;
  }
}
