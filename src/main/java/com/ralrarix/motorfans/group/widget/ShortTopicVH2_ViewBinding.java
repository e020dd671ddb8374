/*
 * Attaches the short topic row's name TextView to ShortTopicVH2.tvName by id, and unbind clears it
 * once.
 */
package com.ralrarix.motorfans.group.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ShortTopicVH2_ViewBinding implements Unbinder {
  private ShortTopicVH2 target;

  public ShortTopicVH2_ViewBinding(ShortTopicVH2 target, View source) {
    this.target = target;

    // Fails at construction if the row layout lacks this id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_short_topic_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortTopicVH2 target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
