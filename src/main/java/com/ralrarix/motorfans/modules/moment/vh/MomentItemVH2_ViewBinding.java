/*
 * Connects MomentItemVH2's nested RecyclerView and its container view to the ids rv and container
 * in the inflated layout, and unbind clears both fields again.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.base.R;

/**
 * The ids rv and container come from com.zenderen.base.R, the same R that MomentItemVH2 imports.
 */
public class MomentItemVH2_ViewBinding implements Unbinder {
  private MomentItemVH2 target;

  public MomentItemVH2_ViewBinding(MomentItemVH2 target, View source) {
    this.target = target;

    // The list must be found and be a RecyclerView; the container only has to exist, because it is
    // kept as a plain View.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vRecyclerView'", RecyclerView.class);
    target.vContainerView = Utils.findRequiredView(source, R.id.container, "field 'vContainerView'");
  }

  @Override
  public void unbind() {
    MomentItemVH2 target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vContainerView = null;
  }
}
