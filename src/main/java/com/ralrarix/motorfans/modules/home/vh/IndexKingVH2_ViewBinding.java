/*
 * Binds the holder's RecyclerView field to home_nav_rv in its item view and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexKingVH2_ViewBinding implements Unbinder {
  private IndexKingVH2 target;

  public IndexKingVH2_ViewBinding(IndexKingVH2 target, View source) {
    this.target = target;

    // Throws if home_nav_rv is missing or is not a RecyclerView.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_nav_rv, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexKingVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
