/*
 * Binds the brand popup's list, letter label and SideBar by id from the popup's content view into
 * a BrandPopupWin, and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.SideBar;

public class BrandPopupWin_ViewBinding implements Unbinder {
  private BrandPopupWin target;

  public BrandPopupWin_ViewBinding(BrandPopupWin target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_tv_letter, "field 'letterView'", TextView.class);
    // The view at this id must be a SideBar or a subclass of it; any other type fails the lookup
    // with IllegalStateException naming sideBar.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_sidebar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    BrandPopupWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.letterView = null;
    target.sideBar = null;
  }
}
