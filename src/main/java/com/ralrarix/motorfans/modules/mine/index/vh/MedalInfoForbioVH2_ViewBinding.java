/*
 * Binds MedalInfoForbioVH2's vhMedalMedalHint field to the TextView with id vh_medal_medal_hint
 * under the given root, and nulls it on unbind.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MedalInfoForbioVH2_ViewBinding implements Unbinder {
  private MedalInfoForbioVH2 target;

  public MedalInfoForbioVH2_ViewBinding(MedalInfoForbioVH2 target, View source) {
    this.target = target;

    target.vhMedalMedalHint = Utils.findRequiredViewAsType(source, R.id.vh_medal_medal_hint, "field 'vhMedalMedalHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalInfoForbioVH2 target = this.target;
    // A second unbind throws, as the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhMedalMedalHint = null;
  }
}
