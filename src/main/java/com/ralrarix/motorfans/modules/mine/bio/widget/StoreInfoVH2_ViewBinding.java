/*
 * Attaches the picture, section title and name views of a StoreInfoVH2 item to the holder's
 * fields, and clears those three fields on unbind.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class StoreInfoVH2_ViewBinding implements Unbinder {
  private StoreInfoVH2 target;

  public StoreInfoVH2_ViewBinding(StoreInfoVH2 target, View source) {
    this.target = target;

    // The lookup fails if vh_store_pic is absent or is not an ImageView; the same check applies to
    // the two TextView ids below.
    target.vhStorePic = Utils.findRequiredViewAsType(source, R.id.vh_store_pic, "field 'vhStorePic'", ImageView.class);
    target.vhStoreTvSection = Utils.findRequiredViewAsType(source, R.id.vh_store_tv_section, "field 'vhStoreTvSection'", TextView.class);
    target.vhStoreTvName = Utils.findRequiredViewAsType(source, R.id.vh_store_tv_name, "field 'vhStoreTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInfoVH2 target = this.target;
    // Clearing target before the fields makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhStorePic = null;
    target.vhStoreTvSection = null;
    target.vhStoreTvName = null;
  }
}
