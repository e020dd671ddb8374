/*
 * Binds a SummarySubVH2 holder's name and value text views, found under vh_name and vh_value, and
 * clears both on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SummarySubVH2_ViewBinding implements Unbinder {
  private SummarySubVH2 target;

  public SummarySubVH2_ViewBinding(SummarySubVH2 target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.vh_name, "field 'mTextName'", TextView.class);
    target.mTextValue = Utils.findRequiredViewAsType(source, R.id.vh_value, "field 'mTextValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SummarySubVH2 target = this.target;
    // Target is nulled on the first call, so any later unbind throws IllegalStateException instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextValue = null;
  }
}
