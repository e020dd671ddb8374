/*
 * Fills the three view fields of a RecommendItemVH from a source view by id, and each lookup fails
 * with an exception naming the field if the view is missing or has the wrong type. unbind sets
 * those fields back to null. It drops its target reference first, so a second unbind call throws
 * IllegalStateException instead of clearing twice.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendItemVH_ViewBinding implements Unbinder {
  private RecommendItemVH target;

  public RecommendItemVH_ViewBinding(RecommendItemVH target, View source) {
    this.target = target;

    target.vRecommendIV = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'vRecommendIV'", ImageView.class);
    target.vRecommendTV = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'vRecommendTV'", TextView.class);
    target.vRecommendContainerLL = Utils.findRequiredViewAsType(source, R.id.vh_ll_recommend_item_container, "field 'vRecommendContainerLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendItemVH target = this.target;
    // A cleared target means unbind already ran; the exception stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecommendIV = null;
    target.vRecommendTV = null;
    target.vRecommendContainerLL = null;
  }
}
