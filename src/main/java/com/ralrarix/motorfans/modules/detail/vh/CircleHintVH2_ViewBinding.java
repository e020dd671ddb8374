/*
 * Assigns the required `tvName` TextView of a `CircleHintVH2` from its row view. ButterKnife
 * throws if the id is missing, and `unbind` clears the field.
 */
package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CircleHintVH2_ViewBinding implements Unbinder {
  private CircleHintVH2 target;

  public CircleHintVH2_ViewBinding(CircleHintVH2 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleHintVH2 target = this.target;
    // A second `unbind` throws, because the target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
