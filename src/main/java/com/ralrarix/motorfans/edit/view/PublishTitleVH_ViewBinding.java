/*
 * Finds one required TextView in the source view and stores it on a PublishTitleVH, then clears
 * that field again when unbind runs.
 */
package com.ralrarix.motorfans.edit.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PublishTitleVH_ViewBinding implements Unbinder {
  private PublishTitleVH target;

  public PublishTitleVH_ViewBinding(PublishTitleVH target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, 2131298994, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishTitleVH target = this.target;
    // Nulling target below makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
  }
}
