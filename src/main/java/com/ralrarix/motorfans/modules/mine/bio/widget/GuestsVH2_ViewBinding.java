/*
 * Attaches the section title and guest RecyclerView of a GuestsVH2 item to the holder's fields,
 * and clears both fields on unbind.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class GuestsVH2_ViewBinding implements Unbinder {
  private GuestsVH2 target;

  public GuestsVH2_ViewBinding(GuestsVH2 target, View source) {
    this.target = target;

    target.tvSection = Utils.findRequiredViewAsType(source, R.id.vh_guest_tv_section, "field 'tvSection'", TextView.class);
    target.rvGuest = Utils.findRequiredViewAsType(source, R.id.vh_guest_rv, "field 'rvGuest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuestsVH2 target = this.target;
    // A second unbind call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSection = null;
    target.rvGuest = null;
  }
}
