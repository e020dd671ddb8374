/*
 * Binds the image, the subject text and the container LinearLayout of a RecommendItemVH2 row from
 * the given view, and clears all three on unbind. Each lookup throws if its id is missing from the
 * layout or if the view is not of the expected type, so a mismatched layout fails as soon as the
 * row is bound.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendItemVH2_ViewBinding implements Unbinder {
  private RecommendItemVH2 target;

  public RecommendItemVH2_ViewBinding(RecommendItemVH2 target, View source) {
    this.target = target;

    target.vRecommendIV = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'vRecommendIV'", ImageView.class);
    target.vRecommendTV = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'vRecommendTV'", TextView.class);
    target.vRecommendContainerLL = Utils.findRequiredViewAsType(source, R.id.vh_ll_recommend_item_container, "field 'vRecommendContainerLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendItemVH2 target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecommendIV = null;
    target.vRecommendTV = null;
    target.vRecommendContainerLL = null;
  }
}
