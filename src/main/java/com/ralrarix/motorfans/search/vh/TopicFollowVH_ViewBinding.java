/*
 * Binds the cover icon, name, hint and container of a TopicFollowVH row from its item view. unbind
 * clears all four fields once and rejects any later call.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconView;

public class TopicFollowVH_ViewBinding implements Unbinder {
  private TopicFollowVH target;

  public TopicFollowVH_ViewBinding(TopicFollowVH target, View source) {
    this.target = target;

    // The cover must be a TopicIconView in the layout, or this typed lookup throws.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_item_topic_search_img_cover, "field 'imgCover'", TopicIconView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_item_topic_search_tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.vh_item_topic_search_tv_hint, "field 'tvHint'", TextView.class);
    // The container id must resolve to a ConstraintLayout, or binding fails here.
    target.Clcontainer = Utils.findRequiredViewAsType(source, R.id.follw_container, "field 'Clcontainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TopicFollowVH target = this.target;
    // Nulling target before the fields makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvName = null;
    target.tvHint = null;
    target.Clcontainer = null;
  }
}
