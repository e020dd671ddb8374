/*
 * Stores the nested RecyclerView found under vh_recycler_view in a SummaryVH2 holder and clears
 * that single reference on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SummaryVH2_ViewBinding implements Unbinder {
  private SummaryVH2 target;

  public SummaryVH2_ViewBinding(SummaryVH2 target, View source) {
    this.target = target;

    // Throws during construction if source lacks vh_recycler_view or if that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vh_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SummaryVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
