/*
 * Binds a PreSignNotifyDialog's background image, open-notification text and close image to views
 * found by id, and clears them on unbind. Each lookup is required and throws if its id or type
 * doesn't match the layout. The binding may be unbound once only.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class PreSignNotifyDialog_ViewBinding implements Unbinder {
  private PreSignNotifyDialog target;

  public PreSignNotifyDialog_ViewBinding(PreSignNotifyDialog target) {
    // Uses the dialog's decor view as the search root, so the dialog's window must exist at this
    // point.
    this(target, target.getWindow().getDecorView());
  }

  public PreSignNotifyDialog_ViewBinding(PreSignNotifyDialog target, View source) {
    this.target = target;

    target.vContentBackgroundIV = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'vContentBackgroundIV'", ImageView.class);
    target.vOpenNotificationTV = Utils.findRequiredViewAsType(source, R.id.tv_open_notification, "field 'vOpenNotificationTV'", TextView.class);
    target.vCloseTV = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'vCloseTV'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreSignNotifyDialog target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContentBackgroundIV = null;
    target.vOpenNotificationTV = null;
    target.vCloseTV = null;
  }
}
