/*
 * Assigns the required content TextView of a `LicenseVH2` from its row view. A missing id throws.
 * `unbind` clears the field and fails on a second call.
 */
package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LicenseVH2_ViewBinding implements Unbinder {
  private LicenseVH2 target;

  public LicenseVH2_ViewBinding(LicenseVH2 target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.vh_license_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LicenseVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
