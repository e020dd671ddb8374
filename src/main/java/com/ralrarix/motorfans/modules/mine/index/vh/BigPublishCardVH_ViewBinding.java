/*
 * Connects BigPublishCardVH's imgPublish field to the view with id vh_publish_img under the given
 * root, and clears it again on unbind.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class BigPublishCardVH_ViewBinding implements Unbinder {
  private BigPublishCardVH target;

  public BigPublishCardVH_ViewBinding(BigPublishCardVH target, View source) {
    this.target = target;

    target.imgPublish = Utils.findRequiredView(source, R.id.vh_publish_img, "field 'imgPublish'");
  }

  @Override
  public void unbind() {
    BigPublishCardVH target = this.target;
    // A second unbind is rejected, since the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPublish = null;
  }
}
