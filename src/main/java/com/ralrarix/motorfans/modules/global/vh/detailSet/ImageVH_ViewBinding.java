/*
 * Binds ImageVH's arrow image, cover image, caption text and caption layout from the item view by
 * id, and nulls them all on unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ImageVH_ViewBinding implements Unbinder {
  private ImageVH target;

  public ImageVH_ViewBinding(ImageVH target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails while
    // binding.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.detail_cover, "field 'img'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageVH target = this.target;
    // Unbinding twice throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.img = null;
    target.tvDesc = null;
    target.layoutDesc = null;
  }
}
