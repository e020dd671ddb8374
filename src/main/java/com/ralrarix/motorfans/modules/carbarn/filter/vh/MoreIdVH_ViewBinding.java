/*
 * Binds the recycler list and title text of a MoreIdVH from its source view, then sets both to
 * null on unbind, which may be called once.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreIdVH_ViewBinding implements Unbinder {
  private MoreIdVH target;

  public MoreIdVH_ViewBinding(MoreIdVH target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so construction either fills both fields
    // or fails.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_rb_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.filter_rb_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreIdVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTitleTV = null;
  }
}
