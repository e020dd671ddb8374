/*
 * Binds the recommended-brands header's inner RecyclerView and its header view by id into a
 * RecommendBrandHeaderVH, and nulls both on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendBrandHeaderVH_ViewBinding implements Unbinder {
  private RecommendBrandHeaderVH target;

  public RecommendBrandHeaderVH_ViewBinding(RecommendBrandHeaderVH target, View source) {
    this.target = target;

    target.rvRecommends = Utils.findRequiredViewAsType(source, R.id.recommend_brands_rv, "field 'rvRecommends'", RecyclerView.class);
    // header is a plain View, so only its presence under source is checked, not its type.
    target.header = Utils.findRequiredView(source, R.id.vh_recommend_header, "field 'header'");
  }

  @Override
  public void unbind() {
    RecommendBrandHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommends = null;
    target.header = null;
  }
}
