/*
 * Binds three TextViews of the bottom sheet dialog by id into the dialog's own fields and clears
 * them again on unbind. It must be built after the dialog's layout is in place, because each
 * lookup is required and fails when its id is missing.
 */
package com.ralrarix.motorfans.message.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class NewsManagerBottomSheetDialog_ViewBinding implements Unbinder {
  private NewsManagerBottomSheetDialog target;

  public NewsManagerBottomSheetDialog_ViewBinding(NewsManagerBottomSheetDialog target) {
    // Searches the dialog window's decor view, so the whole content tree is covered.
    this(target, target.getWindow().getDecorView());
  }

  public NewsManagerBottomSheetDialog_ViewBinding(NewsManagerBottomSheetDialog target,
      View source) {
    this.target = target;

    target.vReadTV = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'vReadTV'", TextView.class);
    target.vCancelTV = Utils.findRequiredViewAsType(source, R.id.common_tv_cancel, "field 'vCancelTV'", TextView.class);
    target.vNotifyTV = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'vNotifyTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsManagerBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vReadTV = null;
    target.vCancelTV = null;
    target.vNotifyTV = null;
  }
}
