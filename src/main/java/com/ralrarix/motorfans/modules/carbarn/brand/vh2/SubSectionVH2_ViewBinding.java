/*
 * Generated binding that stores the sub-section TextView in SubSectionVH2.tvName, and the lookup
 * fails if the view is absent. unbind clears the field and the target, and throws
 * IllegalStateException on a repeat call.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SubSectionVH2_ViewBinding implements Unbinder {
  private SubSectionVH2 target;

  public SubSectionVH2_ViewBinding(SubSectionVH2 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_sub_section_tv, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubSectionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
