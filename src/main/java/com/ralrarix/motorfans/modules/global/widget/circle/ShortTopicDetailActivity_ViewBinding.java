/*
 * Looks up the views of a ShortTopicDetailActivity and stores them in its fields, then clears
 * those fields when unbind is called. One constructor searches the window's decor view; the other
 * searches whatever root view the caller passes. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails at once, with
 * the quoted field name in the message. unbind may run only once, and a second call throws.
 */
package com.ralrarix.motorfans.modules.global.widget.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.base.R;
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout;
import com.ralrarix.motorfans.view.FollowStatusView;

public final class ShortTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private ShortTopicDetailActivity target;

  public ShortTopicDetailActivity_ViewBinding(ShortTopicDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShortTopicDetailActivity_ViewBinding(ShortTopicDetailActivity target, View source) {
    this.target = target;

    // layoutToolbar and imgBack use ids from com.zenderen.base.R, while the other fields use the
    // app module's R. Moving a layout id between modules means changing which R is referenced
    // here.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgTitleIcon = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.img_title_icon, "field 'imgTitleIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgPublish = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.view_publish, "field 'imgPublish'", ImageView.class);
    target.imgRight2 = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.img_right2, "field 'imgRight2'", ImageView.class);
    target.vTopFollowView = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.view_follow, "field 'vTopFollowView'", FollowStatusView.class);
    target.shortTopicRV = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.shortTopicRecyclerView, "field 'shortTopicRV'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.shoot_topic_ptr, "field 'ptrLayout'", FixedSwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.ralrarix.motorfans.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ShortTopicDetailActivity target = this.target;
    // Fails loudly on a repeated unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds these views after unbinding.
    target.layoutToolbar = null;
    target.imgBack = null;
    target.imgTitleIcon = null;
    target.txtTitle = null;
    target.imgPublish = null;
    target.imgRight2 = null;
    target.vTopFollowView = null;
    target.shortTopicRV = null;
    target.ptrLayout = null;
    target.progressBar = null;
  }
}
