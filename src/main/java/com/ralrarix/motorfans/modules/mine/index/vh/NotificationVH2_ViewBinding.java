/*
 * Fills the message text, action text and delete container fields of a NotificationVH2 from its
 * row view, and clears them on unbind.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class NotificationVH2_ViewBinding implements Unbinder {
  private NotificationVH2 target;

  public NotificationVH2_ViewBinding(NotificationVH2 target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.vh_notify_tv_msg, "field 'tvMsg'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.vh_notify_tv_action, "field 'tvAction'", TextView.class);
    // flDelete is looked up as a FrameLayout; any other view type under that id makes the bind
    // throw.
    target.flDelete = Utils.findRequiredViewAsType(source, R.id.vh_notify_fl_delete, "field 'flDelete'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationVH2 target = this.target;
    // target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvAction = null;
    target.flDelete = null;
  }
}
