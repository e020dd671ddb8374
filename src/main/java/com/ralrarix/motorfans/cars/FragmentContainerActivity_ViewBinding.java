/*
 * Finds the view with id layout_container under a root view and assigns it to the activity's
 * layoutContainer field; unbind later nulls that field. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.ralrarix.motorfans.cars;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class FragmentContainerActivity_ViewBinding implements Unbinder {
  private FragmentContainerActivity target;

  public FragmentContainerActivity_ViewBinding(FragmentContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragmentContainerActivity_ViewBinding(FragmentContainerActivity target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentContainerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
