/*
 * Connects MomentImageVH2's nineImageSetView field to the view with id vh_img_set_view, and unbind
 * clears that field again.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.nineimg.NineImageSetView;

public class MomentImageVH2_ViewBinding implements Unbinder {
  private MomentImageVH2 target;

  public MomentImageVH2_ViewBinding(MomentImageVH2 target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a NineImageSetView,
    // naming the field in the message.
    target.nineImageSetView = Utils.findRequiredViewAsType(source, R.id.vh_img_set_view, "field 'nineImageSetView'", NineImageSetView.class);
  }

  @Override
  public void unbind() {
    MomentImageVH2 target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nineImageSetView = null;
  }
}
