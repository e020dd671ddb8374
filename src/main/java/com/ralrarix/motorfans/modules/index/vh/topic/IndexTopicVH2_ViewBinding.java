/*
 * Binds the view with id autoTextView into IndexTopicVH2 as an AutoTextView, throwing if it is
 * missing or of another type, and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.index.vh.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.home.AutoTextView;

public class IndexTopicVH2_ViewBinding implements Unbinder {
  private IndexTopicVH2 target;

  public IndexTopicVH2_ViewBinding(IndexTopicVH2 target, View source) {
    this.target = target;

    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.autoTextView, "field 'autoTextView'", AutoTextView.class);
  }

  @Override
  public void unbind() {
    IndexTopicVH2 target = this.target;
    // target is nulled here, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoTextView = null;
  }
}
