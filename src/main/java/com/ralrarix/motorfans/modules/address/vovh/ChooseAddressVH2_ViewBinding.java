/*
 * Connects a ChooseAddressVH2 holder's name text to the tv_name view of its item. unbind releases
 * that field once, and any later call throws.
 */
package com.ralrarix.motorfans.modules.address.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ChooseAddressVH2_ViewBinding implements Unbinder {
  private ChooseAddressVH2 target;

  public ChooseAddressVH2_ViewBinding(ChooseAddressVH2 target, View source) {
    this.target = target;

    // Fails at bind time if tv_name is missing or is not a TextView.
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseAddressVH2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
  }
}
