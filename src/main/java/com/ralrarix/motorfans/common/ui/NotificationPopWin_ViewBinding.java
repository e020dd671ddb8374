/*
 * Binds a NotificationPopWin's root layout, icon, title and content views by id from a given
 * source view, and nulls them on unbind.
 */
package com.ralrarix.motorfans.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class NotificationPopWin_ViewBinding implements Unbinder {
  private NotificationPopWin target;

  /**
   * Only this two-argument form exists, so the caller must pass the inflated hierarchy that holds
   * these ids.
   */
  public NotificationPopWin_ViewBinding(NotificationPopWin target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", RelativeLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationPopWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the release.
    this.target = null;

    target.rootLayout = null;
    target.iconView = null;
    target.titleView = null;
    target.contentTextView = null;
  }
}
