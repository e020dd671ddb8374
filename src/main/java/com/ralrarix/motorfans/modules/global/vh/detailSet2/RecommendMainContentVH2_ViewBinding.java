/*
 * Binds RecommendMainContentVH2's title text and bottom count view by looking up their ids in the
 * given root view. unbind sets both back to null and may run only once.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

public class RecommendMainContentVH2_ViewBinding implements Unbinder {
  private RecommendMainContentVH2 target;

  public RecommendMainContentVH2_ViewBinding(RecommendMainContentVH2 target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_title, "field 'vTitleTV'", TextView.class);
    // The view at this id must be an IndexItemBottomView, or the lookup throws.
    target.tvSubDesc = Utils.findRequiredViewAsType(source, R.id.vh_home_feed_bottom_count, "field 'tvSubDesc'", IndexItemBottomView.class);
  }

  @Override
  public void unbind() {
    RecommendMainContentVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
    target.tvSubDesc = null;
  }
}
