/*
 * Connects the seven view fields of HTopicItemPicVH to views found by id in the row layout and
 * sets them back to null on unbind. The typed ButterKnife lookups check each view's class, and a
 * missing or mistyped view fails with the quoted field name.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

public class HTopicItemPicVH_ViewBinding implements Unbinder {
  private HTopicItemPicVH target;

  public HTopicItemPicVH_ViewBinding(HTopicItemPicVH target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_topic_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vTopicIV = Utils.findRequiredViewAsType(source, R.id.item_topic_iv, "field 'vTopicIV'", TopicIconCirclerView.class);
    target.vTopicTitleTV = Utils.findRequiredViewAsType(source, R.id.item_topic_name, "field 'vTopicTitleTV'", TextView.class);
    target.vTopicTimeTV = Utils.findRequiredViewAsType(source, R.id.item_topic_time, "field 'vTopicTimeTV'", TextView.class);
    target.vFollowStatusView = Utils.findRequiredViewAsType(source, R.id.item_topic_follow, "field 'vFollowStatusView'", FollowStyle1View.class);
    // The container is fetched as a plain View, so only its presence is checked, not its class.
    target.vContainerView = Utils.findRequiredView(source, R.id.ll_short_topic, "field 'vContainerView'");
    target.vNearByTV = Utils.findRequiredViewAsType(source, R.id.item_topic_guanfang, "field 'vNearByTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HTopicItemPicVH target = this.target;
    // A second unbind throws, because target is cleared on the first call; each binding instance
    // is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTopicIV = null;
    target.vTopicTitleTV = null;
    target.vTopicTimeTV = null;
    target.vFollowStatusView = null;
    target.vContainerView = null;
    target.vNearByTV = null;
  }
}
