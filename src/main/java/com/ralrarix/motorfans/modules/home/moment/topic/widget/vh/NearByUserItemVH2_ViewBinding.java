/*
 * Looks up the two required views by id from the inflated item view and stores them in the
 * holder's fields. unbind() nulls those fields and the stored target, so a second unbind() throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class NearByUserItemVH2_ViewBinding implements Unbinder {
  private NearByUserItemVH2 target;

  public NearByUserItemVH2_ViewBinding(NearByUserItemVH2 target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view is not a MotorGenderView.
    target.vLeftIV = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'vLeftIV'", MotorGenderView.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mImageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearByUserItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vLeftIV = null;
    target.mImageIcon = null;

    this.target = null;
  }
}
