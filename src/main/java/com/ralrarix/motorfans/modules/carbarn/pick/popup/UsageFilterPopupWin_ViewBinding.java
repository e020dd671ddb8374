/*
 * Binds the usage filter popup's only bound view, its RecyclerView, by id into a
 * UsageFilterPopupWin, and nulls it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class UsageFilterPopupWin_ViewBinding implements Unbinder {
  private UsageFilterPopupWin target;

  public UsageFilterPopupWin_ViewBinding(UsageFilterPopupWin target, View source) {
    this.target = target;

    // The id is shared with the other filter popups' lists, which works because each lookup
    // searches only the given source view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsageFilterPopupWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
