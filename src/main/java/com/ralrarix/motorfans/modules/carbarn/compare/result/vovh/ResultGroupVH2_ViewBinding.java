/*
 * Stores the group header's name text view, looked up in the given item view, on the holder, and
 * clears it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ResultGroupVH2_ViewBinding implements Unbinder {
  private ResultGroupVH2 target;

  public ResultGroupVH2_ViewBinding(ResultGroupVH2 target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.result_group_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultGroupVH2 target = this.target;
    // Guards against unbinding twice, just as the constructor's lookup throws if the name view is
    // missing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
  }
}
