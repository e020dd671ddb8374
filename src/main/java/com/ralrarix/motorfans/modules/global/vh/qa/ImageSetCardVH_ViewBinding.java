/*
 * Binds the grid view of ImageSetCardVH: the constructor finds it by id in the item view and sets
 * the holder field, and the lookup fails if it is missing or has another type. unbind clears the
 * field and throws if called a second time.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.nineimg.NineImageSetView;

public class ImageSetCardVH_ViewBinding implements Unbinder {
  private ImageSetCardVH target;

  public ImageSetCardVH_ViewBinding(ImageSetCardVH target, View source) {
    this.target = target;

    target.nineImageSetView = Utils.findRequiredViewAsType(source, R.id.vh_img_set_view, "field 'nineImageSetView'", NineImageSetView.class);
  }

  @Override
  public void unbind() {
    ImageSetCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nineImageSetView = null;
  }
}
