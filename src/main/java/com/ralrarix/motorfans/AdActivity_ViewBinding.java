/*
 * Butter Knife binding for AdActivity. It finds three required views in the given root and stores
 * them on the activity. Clicks on the skip button and the ad image go to onCLick through
 * debouncing listeners. unbind clears those fields and listeners, and it may run only once.
 */
package com.ralrarix.motorfans;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View jumpView;

  private View imageView;

  public AdActivity_ViewBinding(AdActivity target) {
    // Searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.vJumpLL, "field 'vJumpLL' and method 'onCLick'");
    target.vJumpLL = view;
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vImageView, "field 'vImageView' and method 'onCLick'");
    target.vImageView = Utils.castView(view, R.id.vImageView, "field 'vImageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.vJumpLL = null;
    target.vImageView = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
