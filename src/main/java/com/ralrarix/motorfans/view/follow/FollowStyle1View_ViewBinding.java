/*
 * Binds FollowStyle1View's label field by id and clears it on unbind. The one-argument constructor
 * searches the view itself. A missing id or wrong type throws IllegalStateException, and so does a
 * second unbind.
 */
package com.ralrarix.motorfans.view.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class FollowStyle1View_ViewBinding implements Unbinder {
  private FollowStyle1View target;

  @UiThread
  public FollowStyle1View_ViewBinding(FollowStyle1View target) {
    this(target, target);
  }

  @UiThread
  public FollowStyle1View_ViewBinding(FollowStyle1View target, View source) {
    this.target = target;

    target.vFollowTV = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'vFollowTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowStyle1View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFollowTV = null;
  }
}
