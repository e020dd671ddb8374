/*
 * Binds RidingCountActivity's count text, a CondensedTextView found by id under the given root, to
 * mTextCount; unbind clears it and may run only once.
 */
package com.ralrarix.motorfans.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.CondensedTextView;

public class RidingCountActivity_ViewBinding implements Unbinder {
  private RidingCountActivity target;

  public RidingCountActivity_ViewBinding(RidingCountActivity target) {
    // Uses the decor view as root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RidingCountActivity_ViewBinding(RidingCountActivity target, View source) {
    this.target = target;

    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTextCount'", CondensedTextView.class);
  }

  @Override
  public void unbind() {
    RidingCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCount = null;
  }
}
