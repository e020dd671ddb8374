/*
 * Assigns SmallPublishCardVH.img from vh_publish_img and clears it on unbind. Clearing target
 * first makes a repeated unbind throw.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SmallPublishCardVH_ViewBinding implements Unbinder {
  private SmallPublishCardVH target;

  public SmallPublishCardVH_ViewBinding(SmallPublishCardVH target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.vh_publish_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallPublishCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
