/*
 * Assigns a label row's name text and its frame container from the given item view to the holder,
 * and clears both on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ResultLabelVH2_ViewBinding implements Unbinder {
  private ResultLabelVH2 target;

  public ResultLabelVH2_ViewBinding(ResultLabelVH2 target, View source) {
    this.target = target;

    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    // Uses the same fl_container id that the compare activity binds, but the search covers only
    // this item's view.
    target.vContainerFL = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'vContainerFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResultLabelVH2 target = this.target;
    // Unbinding twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelName = null;
    target.vContainerFL = null;
  }
}
