/*
 * Fills the RecyclerView and title TextView fields of a MoreRangeVH from the source view, and
 * unbind sets them back to null, throwing if it runs twice.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreRangeVH_ViewBinding implements Unbinder {
  private MoreRangeVH target;

  public MoreRangeVH_ViewBinding(MoreRangeVH target, View source) {
    this.target = target;

    // The list view is looked up before the title, so when both ids are absent the exception names
    // 'vRecyclerView'.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_rb_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.filter_rb_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreRangeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTitleTV = null;
  }
}
