/*
 * Stores the ImageView with id id_vh_ad from the source view into IndexAdvertisingVH2's vAdIV
 * field, and unbind() later drops that reference.
 */
package com.ralrarix.motorfans.modules.index.vh.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexAdvertisingVH2_ViewBinding implements Unbinder {
  private IndexAdvertisingVH2 target;

  public IndexAdvertisingVH2_ViewBinding(IndexAdvertisingVH2 target, View source) {
    this.target = target;

    target.vAdIV = Utils.findRequiredViewAsType(source, R.id.id_vh_ad, "field 'vAdIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexAdvertisingVH2 target = this.target;
    // Clearing target before the field makes a second unbind() fail here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAdIV = null;
  }
}
