/*
 * Looks up the back icon and the title text by id into the follow screen's fields, and nulls them
 * on unbind. No click handlers are attached, so unbind has no listeners to remove.
 */
package com.ralrarix.motorfans.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.vBackIV = Utils.findRequiredViewAsType(source, R.id.id_back, "field 'vBackIV'", ImageView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBackIV = null;
    target.vTitleTV = null;
  }
}
