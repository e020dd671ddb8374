/*
 * Looks up the section title TextView for a SectionVH2 when built, and sets that field back to
 * null on unbind, which throws if called twice.
 */
package com.ralrarix.motorfans.modules.carbarn.color;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SectionVH2_ViewBinding implements Unbinder {
  private SectionVH2 target;

  public SectionVH2_ViewBinding(SectionVH2 target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a TextView, so a layout change
    // breaks construction instead of leaving the field null.
    target.vhSectionName = Utils.findRequiredViewAsType(source, R.id.vh_section_name, "field 'vhSectionName'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhSectionName = null;
  }
}
