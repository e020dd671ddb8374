/*
 * Binds the list and title views of a MoreEnergyTypeVH from its source view, then on unbind sets
 * them to null so the holder no longer points into that view tree.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreEnergyTypeVH_ViewBinding implements Unbinder {
  private MoreEnergyTypeVH target;

  public MoreEnergyTypeVH_ViewBinding(MoreEnergyTypeVH target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_rb_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.filter_rb_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreEnergyTypeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind fail the null check above and
    // throw.
    this.target = null;

    target.vRecyclerView = null;
    target.vTitleTV = null;
  }
}
