/*
 * Stores the recycler list and title text of a MoreMultiIdVH, found by id in the source view, when
 * the binding is built; unbind sets both back to null.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreMultiIdVH_ViewBinding implements Unbinder {
  private MoreMultiIdVH target;

  public MoreMultiIdVH_ViewBinding(MoreMultiIdVH target, View source) {
    this.target = target;

    // filter_rb_recyclerview must resolve to a RecyclerView, or construction fails with an error
    // naming 'vRecyclerView'.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_rb_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.filter_rb_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreMultiIdVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTitleTV = null;
  }
}
