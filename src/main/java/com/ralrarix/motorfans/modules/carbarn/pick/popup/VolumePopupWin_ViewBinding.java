/*
 * Binds the volume popup's RecyclerView by id into a VolumePopupWin, and nulls it on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class VolumePopupWin_ViewBinding implements Unbinder {
  private VolumePopupWin target;

  public VolumePopupWin_ViewBinding(VolumePopupWin target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.motor_filter_popup_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VolumePopupWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no target, so calling unbind again throws
    // IllegalStateException.
    this.target = null;

    target.recyclerView = null;
  }
}
