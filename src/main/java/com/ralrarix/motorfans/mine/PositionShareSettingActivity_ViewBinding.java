/*
 * Binds the three SwitchCompat toggles of the position sharing settings screen into the activity's
 * fields, and nulls them on unbind. The class is final and attaches no listeners, so no toggle
 * listeners are set here.
 */
package com.ralrarix.motorfans.mine;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class PositionShareSettingActivity_ViewBinding implements Unbinder {
  private PositionShareSettingActivity target;

  public PositionShareSettingActivity_ViewBinding(PositionShareSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PositionShareSettingActivity_ViewBinding(PositionShareSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or does not hold a
    // SwitchCompat.
    target.mSwitchFriend = Utils.findRequiredViewAsType(source, R.id.switch_friend, "field 'mSwitchFriend'", SwitchCompat.class);
    target.mSwitchStrange = Utils.findRequiredViewAsType(source, R.id.switch_strange, "field 'mSwitchStrange'", SwitchCompat.class);
    target.mSwitchPeople = Utils.findRequiredViewAsType(source, R.id.switch_people, "field 'mSwitchPeople'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    PositionShareSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchFriend = null;
    target.mSwitchStrange = null;
    target.mSwitchPeople = null;
  }
}
