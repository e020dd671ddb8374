/*
 * Binds the grid view of ImageSetCardVH2: the constructor looks it up by id in the item view and
 * assigns it to the holder, and the lookup fails if it is missing or not a NineImageSetView.
 * unbind nulls the field and may run once; a second call throws.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.nineimg.NineImageSetView;

public class ImageSetCardVH2_ViewBinding implements Unbinder {
  private ImageSetCardVH2 target;

  public ImageSetCardVH2_ViewBinding(ImageSetCardVH2 target, View source) {
    this.target = target;

    target.nineImageSetView = Utils.findRequiredViewAsType(source, R.id.vh_img_set_view, "field 'nineImageSetView'", NineImageSetView.class);
  }

  @Override
  public void unbind() {
    ImageSetCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nineImageSetView = null;
  }
}
