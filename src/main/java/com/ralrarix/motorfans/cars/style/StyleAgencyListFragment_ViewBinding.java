/*
 * Butter Knife binding that assigns the fragment's single RecyclerView from the fragment's root
 * view and clears it once on unbind.
 */
package com.ralrarix.motorfans.cars.style;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StyleAgencyListFragment_ViewBinding implements Unbinder {
  private StyleAgencyListFragment target;

  public StyleAgencyListFragment_ViewBinding(StyleAgencyListFragment target, View source) {
    this.target = target;

    // The id is an integer literal rather than an R field, so the lookup succeeds only while this
    // number equals the list view's generated resource id.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298219, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleAgencyListFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
