/*
 * Connects an AddressIndexVH2 holder's section text to the tv_section view in its item view.
 * unbind clears that field and throws if it is called a second time.
 */
package com.ralrarix.motorfans.modules.address.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AddressIndexVH2_ViewBinding implements Unbinder {
  private AddressIndexVH2 target;

  public AddressIndexVH2_ViewBinding(AddressIndexVH2 target, View source) {
    this.target = target;

    // Throws if tv_section is absent or is not a TextView.
    target.mTextSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mTextSection'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressIndexVH2 target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSection = null;
  }
}
