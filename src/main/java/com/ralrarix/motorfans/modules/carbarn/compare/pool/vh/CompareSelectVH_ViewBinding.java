/*
 * Looks up the check box and two text views of a selection row inside the given item view and
 * stores them on the holder. Unbind later clears those references and may run only once.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool.vh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CompareSelectVH_ViewBinding implements Unbinder {
  private CompareSelectVH target;

  public CompareSelectVH_ViewBinding(CompareSelectVH target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cccp_item_cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.cccp_item_tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.cccp_item_tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CompareSelectVH target = this.target;
    // Target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvName = null;
    target.tvInfo = null;
  }
}
