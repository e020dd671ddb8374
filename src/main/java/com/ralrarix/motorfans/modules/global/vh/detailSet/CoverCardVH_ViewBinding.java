/*
 * Binds CoverCardVH's cover ImageView from the item view by id and releases it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CoverCardVH_ViewBinding implements Unbinder {
  private CoverCardVH target;

  public CoverCardVH_ViewBinding(CoverCardVH target, View source) {
    this.target = target;

    // The lookup fails at once if detail_cover is missing or is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.detail_cover, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoverCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
