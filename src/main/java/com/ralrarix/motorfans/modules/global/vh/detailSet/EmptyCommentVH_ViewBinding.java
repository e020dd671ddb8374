/*
 * Binds EmptyCommentVH's text view by id from the item view and clears it on unbind, throwing
 * IllegalStateException if unbind is repeated.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class EmptyCommentVH_ViewBinding implements Unbinder {
  private EmptyCommentVH target;

  public EmptyCommentVH_ViewBinding(EmptyCommentVH target, View source) {
    this.target = target;

    // Fails at binding time if tv_empty is missing or is not a TextView.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyCommentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
  }
}
