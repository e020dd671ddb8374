/*
 * Finds the content holder's text view and all label in its item view and stores them in the
 * holder's fields. unbind() clears them, and a second unbind throws.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentContentVH2_ViewBinding implements Unbinder {
  private MomentContentVH2 target;

  public MomentContentVH2_ViewBinding(MomentContentVH2 target, View source) {
    this.target = target;

    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.include_moment_content, "field 'vContentTV'", TextView.class);
    target.vAllTV = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'vAllTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentContentVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind twice reaches the exception instead of running again.
    this.target = null;

    target.vContentTV = null;
    target.vAllTV = null;
  }
}
