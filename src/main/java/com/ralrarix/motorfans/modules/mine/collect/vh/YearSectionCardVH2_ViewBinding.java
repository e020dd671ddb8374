/*
 * Binds the year section row's single year TextView, throwing if the layout lacks it or it is not
 * a TextView; unbind clears it and fails with IllegalStateException on a second call.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class YearSectionCardVH2_ViewBinding implements Unbinder {
  private YearSectionCardVH2 target;

  public YearSectionCardVH2_ViewBinding(YearSectionCardVH2 target, View source) {
    this.target = target;
    target.yearText =
        Utils.findRequiredViewAsType(source, R.id.item_year_section_tv_year, "field 'yearText'", TextView.class);
  }

  @Override
  public void unbind() {
    YearSectionCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearText = null;
  }
}
