/*
 * Binds a topic entry's title, picture list, container and hint text into the holder, then clears
 * them on unbind. The binding can be unbound once.
 */
package com.ralrarix.motorfans.modules.index.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexTopicItemVH2_ViewBinding implements Unbinder {
  private IndexTopicItemVH2 target;

  public IndexTopicItemVH2_ViewBinding(IndexTopicItemVH2 target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.index_topic_title, "field 'vTitleTV'", TextView.class);
    target.vPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_topic_pic, "field 'vPicRecyclerView'", RecyclerView.class);
    // The view under this id must be a RelativeLayout or a subclass, or the type check throws.
    target.vTopicContainerLL = Utils.findRequiredViewAsType(source, R.id.index_collection_topic_container, "field 'vTopicContainerLL'", RelativeLayout.class);
    target.vTopicHintTV = Utils.findRequiredViewAsType(source, R.id.index_topic_hint, "field 'vTopicHintTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the view fields makes a repeated unbind throw
    // IllegalStateException.
    IndexTopicItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
    target.vPicRecyclerView = null;
    target.vTopicContainerLL = null;
    target.vTopicHintTV = null;
  }
}
