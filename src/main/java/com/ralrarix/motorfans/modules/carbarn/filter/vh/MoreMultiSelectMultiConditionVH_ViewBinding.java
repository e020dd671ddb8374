/*
 * Holds the bound views of a MoreMultiSelectMultiConditionVH: the constructor finds a RecyclerView
 * and a title TextView in the source view, and unbind releases them.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreMultiSelectMultiConditionVH_ViewBinding implements Unbinder {
  private MoreMultiSelectMultiConditionVH target;

  public MoreMultiSelectMultiConditionVH_ViewBinding(MoreMultiSelectMultiConditionVH target,
      View source) {
    // target is kept so unbind can reach the same holder. A non-null target also marks the binding
    // as still live.
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_rb_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.filter_rb_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreMultiSelectMultiConditionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be reclaimed even while the holder object stays
    // alive.
    target.vRecyclerView = null;
    target.vTitleTV = null;
  }
}
