/*
 * Binds the single RecyclerView field of RecyclerViewVH2 by id in the given root view, and nulls
 * it again on unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecyclerViewVH2_ViewBinding implements Unbinder {
  private RecyclerViewVH2 target;

  public RecyclerViewVH2_ViewBinding(RecyclerViewVH2 target, View source) {
    this.target = target;

    // Throws if vh_rv is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vh_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
