/*
 * Attaches the three views of TopicGuideFragment by id from its layout and detaches them again.
 * unbind nulls the fields and may be called only once.
 */
package com.ralrarix.motorfans.modules.home.moment.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class TopicGuideFragment_ViewBinding implements Unbinder {
  private TopicGuideFragment target;

  public TopicGuideFragment_ViewBinding(TopicGuideFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails here rather than later.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'vRecyclerView'", RecyclerView.class);
    target.vCloseIV = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'vCloseIV'", ImageView.class);
    target.vCommitTV = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'vCommitTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicGuideFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vCloseIV = null;
    target.vCommitTV = null;
  }
}
