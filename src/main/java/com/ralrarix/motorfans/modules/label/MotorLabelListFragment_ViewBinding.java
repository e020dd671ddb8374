/*
 * Finds the fragment's RecyclerView under a given root view and stores it in the fragment, then
 * sets it back to null on unbind. A second unbind throws, because the target reference is already
 * cleared.
 */
package com.ralrarix.motorfans.modules.label;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorLabelListFragment_ViewBinding implements Unbinder {
  private MotorLabelListFragment target;

  public MotorLabelListFragment_ViewBinding(MotorLabelListFragment target, View source) {
    this.target = target;

    // Throws if recyclerView is missing from the layout or is not a RecyclerView.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MotorLabelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
