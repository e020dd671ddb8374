/*
 * Binds UrlVH2's link label by id in the given root view, and nulls it on a single unbind call.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class UrlVH2_ViewBinding implements Unbinder {
  private UrlVH2 target;

  public UrlVH2_ViewBinding(UrlVH2 target, View source) {
    this.target = target;

    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    UrlVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any second unbind call fail at the null check above.
    this.target = null;

    target.tvUrl = null;
  }
}
