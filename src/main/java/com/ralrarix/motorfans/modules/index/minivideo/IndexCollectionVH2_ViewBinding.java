/*
 * Looks up the title text, the nested list and the "more" text in a view holder's item view and
 * assigns them to its fields; unbind reverses this once.
 */
package com.ralrarix.motorfans.modules.index.minivideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexCollectionVH2_ViewBinding implements Unbinder {
  private IndexCollectionVH2 target;

  /**
   * Each lookup throws if the id is absent from source or the view there is of another type, so
   * the item layout must carry all three ids.
   */
  public IndexCollectionVH2_ViewBinding(IndexCollectionVH2 target, View source) {
    this.target = target;

    target.miniVideoTitle = Utils.findRequiredViewAsType(source, R.id.mini_video_title, "field 'miniVideoTitle'", TextView.class);
    target.miniVideoRecycler = Utils.findRequiredViewAsType(source, R.id.mini_video_recycler, "field 'miniVideoRecycler'", RecyclerView.class);
    target.vCollectionMoreTV = Utils.findRequiredViewAsType(source, R.id.tv_collection_more, "field 'vCollectionMoreTV'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexCollectionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miniVideoTitle = null;
    target.miniVideoRecycler = null;
    target.vCollectionMoreTV = null;
  }
}
