/*
 * Wires a CatalogPopWin's list, content container and backdrop views from a source view by id, and
 * clears those fields again on unbind.
 */
package com.ralrarix.motorfans.modules.detail.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CatalogPopWin_ViewBinding implements Unbinder {
  private CatalogPopWin target;

  public CatalogPopWin_ViewBinding(CatalogPopWin target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here at
    // binding time rather than later on first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutContent'", FrameLayout.class);
    target.blackView = Utils.findRequiredView(source, R.id.blackView, "field 'blackView'");
  }

  @Override
  public void unbind() {
    CatalogPopWin target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.layoutContainer = null;
    target.blackView = null;
  }
}
