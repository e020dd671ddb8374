/*
 * Assigns tvSignUpFrom on the target from vh_slogan_tv_signupfrom, failing if that view is absent.
 * unbind nulls it and throws when called twice.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SloganVH2_ViewBinding implements Unbinder {
  private SloganVH2 target;

  public SloganVH2_ViewBinding(SloganVH2 target, View source) {
    this.target = target;

    target.tvSignUpFrom = Utils.findRequiredViewAsType(source, R.id.vh_slogan_tv_signupfrom, "field 'tvSignUpFrom'", TextView.class);
  }

  @Override
  public void unbind() {
    SloganVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUpFrom = null;
  }
}
