/*
 * Binds the selection popup's recycler view and empty-state view from a root view onto the popup,
 * and releases both again in unbind.
 */
package com.ralrarix.motorfans.common.ui.popup.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ItemSelectPopupWindow_ViewBinding implements Unbinder {
  private ItemSelectPopupWindow target;

  public ItemSelectPopupWindow_ViewBinding(ItemSelectPopupWindow target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'vRecyclerView'", RecyclerView.class);
    target.vEmptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'vEmptyView'");
  }

  @Override
  public void unbind() {
    ItemSelectPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind fail at once instead of touching the
    // popup's fields again.
    this.target = null;

    target.vRecyclerView = null;
    target.vEmptyView = null;
  }
}
