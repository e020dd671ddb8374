/*
 * Binds the mini_video_recycler view of a SearchHotVH2 as a HorizontalRecyclerView, and nulls it
 * on unbind. Construction throws if the view is of another class.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.HorizontalRecyclerView;

public class SearchHotVH2_ViewBinding implements Unbinder {
  private SearchHotVH2 target;

  public SearchHotVH2_ViewBinding(SearchHotVH2 target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.mini_video_recycler, "field 'vRecyclerView'", HorizontalRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchHotVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
