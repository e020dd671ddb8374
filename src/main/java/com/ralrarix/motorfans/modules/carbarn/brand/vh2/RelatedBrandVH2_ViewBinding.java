/*
 * Generated binding that fills imgLogo and tvName of RelatedBrandVH2 from the related brand
 * layout. unbind nulls both fields and the target. Calling it twice throws IllegalStateException,
 * and a missing view fails the bind.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RelatedBrandVH2_ViewBinding implements Unbinder {
  private RelatedBrandVH2 target;

  public RelatedBrandVH2_ViewBinding(RelatedBrandVH2 target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.vh_related_brand_img_logo, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_related_brand_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedBrandVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvName = null;
  }
}
