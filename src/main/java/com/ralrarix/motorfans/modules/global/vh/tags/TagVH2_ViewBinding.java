/*
 * Binds the tag text view of a TagVH2 holder from its item view, and clears that reference again
 * through the ButterKnife Unbinder contract.
 */
package com.ralrarix.motorfans.modules.global.vh.tags;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class TagVH2_ViewBinding implements Unbinder {
  private TagVH2 target;

  public TagVH2_ViewBinding(TagVH2 target, View source) {
    this.target = target;

    target.vhNeoMotorTvTag = Utils.findRequiredViewAsType(source, R.id.vh_neo_motor_tv_tag, "field 'vhNeoMotorTvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    TagVH2 target = this.target;
    // A second unbind throws, because the first call sets the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhNeoMotorTvTag = null;
  }
}
