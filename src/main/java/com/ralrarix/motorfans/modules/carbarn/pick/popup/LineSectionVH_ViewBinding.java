/*
 * Binds the single section-title TextView of a section row by id into a LineSectionVH, and nulls
 * it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LineSectionVH_ViewBinding implements Unbinder {
  private LineSectionVH target;

  public LineSectionVH_ViewBinding(LineSectionVH target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tvSection if the row layout lacks this id or the view
    // there is not a TextView.
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
  }

  @Override
  public void unbind() {
    LineSectionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSection = null;
  }
}
