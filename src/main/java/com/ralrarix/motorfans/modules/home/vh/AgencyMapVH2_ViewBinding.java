/*
 * Binds two DynamicHeightImageView fields of the holder, ids iv_point and iv_agency, from its item
 * view and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.DynamicHeightImageView;

public class AgencyMapVH2_ViewBinding implements Unbinder {
  private AgencyMapVH2 target;

  public AgencyMapVH2_ViewBinding(AgencyMapVH2 target, View source) {
    this.target = target;

    // Both lookups demand that exact image class; a plain ImageView under either id causes an
    // exception.
    target.mImagePoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mImagePoint'", DynamicHeightImageView.class);
    target.mImageAgency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'mImageAgency'", DynamicHeightImageView.class);
  }

  @Override
  public void unbind() {
    AgencyMapVH2 target = this.target;
    // Throws if called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePoint = null;
    target.mImageAgency = null;
  }
}
