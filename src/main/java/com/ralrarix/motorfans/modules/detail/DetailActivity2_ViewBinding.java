/*
 * Binds the single FrameLayout container of a DetailActivity2, from either the activity's decor
 * view or a given root, and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.detail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class DetailActivity2_ViewBinding implements Unbinder {
  private DetailActivity2 target;

  public DetailActivity2_ViewBinding(DetailActivity2 target) {
    // Reads getWindow().getDecorView(), so call it after the activity's layout is set, or
    // fl_container will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity2_ViewBinding(DetailActivity2 target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
