/*
 * Binds the cover icon, name, hint and zone text of a TopicSearchItemVH2 row from its item view,
 * and unbind clears them. The first three ids are the same ones TopicFollowVH_ViewBinding uses.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconView;

public class TopicSearchItemVH2_ViewBinding implements Unbinder {
  private TopicSearchItemVH2 target;

  public TopicSearchItemVH2_ViewBinding(TopicSearchItemVH2 target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_item_topic_search_img_cover, "field 'imgCover'", TopicIconView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_item_topic_search_tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.vh_item_topic_search_tv_hint, "field 'tvHint'", TextView.class);
    // tvZone is the only extra view beyond the topic-follow row, so the layout needs this id as
    // well.
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.vh_item_zone_tv_hint, "field 'tvZone'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicSearchItemVH2 target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvName = null;
    target.tvHint = null;
    target.tvZone = null;
  }
}
