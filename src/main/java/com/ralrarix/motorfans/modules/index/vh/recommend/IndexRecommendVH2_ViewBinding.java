/*
 * Connects IndexRecommendVH2's recycler view field to its view in the inflated layout and clears
 * it on unbind. unbind nulls target before clearing, so a second call finds null and throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexRecommendVH2_ViewBinding implements Unbinder {
  private IndexRecommendVH2 target;

  public IndexRecommendVH2_ViewBinding(IndexRecommendVH2 target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.vh_home_tag_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexRecommendVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
