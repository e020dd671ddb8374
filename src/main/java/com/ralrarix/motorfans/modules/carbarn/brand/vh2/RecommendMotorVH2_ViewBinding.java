/*
 * Generated binding for RecommendMotorVH2 that fills imgLogo and tvBrandName from the recommend
 * brand layout ids. Each lookup fails at bind time if its view is absent. unbind nulls both fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendMotorVH2_ViewBinding implements Unbinder {
  private RecommendMotorVH2 target;

  public RecommendMotorVH2_ViewBinding(RecommendMotorVH2 target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.vh_recommend_brand_img_logo, "field 'imgLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.vh_recommend_brand_tv_name, "field 'tvBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendMotorVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvBrandName = null;
  }
}
