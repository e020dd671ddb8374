/*
 * Binds the list and title views of a MoreTypeVH from its source view and clears them on unbind,
 * which throws if called again.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreTypeVH_ViewBinding implements Unbinder {
  private MoreTypeVH target;

  public MoreTypeVH_ViewBinding(MoreTypeVH target, View source) {
    this.target = target;

    // MoreIdVH, MoreMultiIdVH, MoreRangeVH and others look up these same two ids, so each of those
    // holders needs a layout containing both filter_rb_recyclerview and filter_rb_title.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_rb_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.filter_rb_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreTypeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTitleTV = null;
  }
}
