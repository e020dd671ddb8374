/*
 * Looks up the popup window's RecyclerView by id in a supplied root view and assigns it to the
 * window's field, then clears that field on unbind.
 */
package com.ralrarix.motorfans.map.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ServiceTypePopupWindow_ViewBinding implements Unbinder {
  private ServiceTypePopupWindow target;

  public ServiceTypePopupWindow_ViewBinding(ServiceTypePopupWindow target, View source) {
    this.target = target;

    // The lookup is required: a root view without this id fails here instead of leaving
    // vRecyclerView null.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceTypePopupWindow target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
