/*
 * Binds MobAdVH2's ad container field to the mod_ad_container FrameLayout in the given view, and
 * clears it on unbind; the lookup throws if that view is absent.
 */
package com.ralrarix.motorfans.ad.mob.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MobAdVH2_ViewBinding implements Unbinder {
  private MobAdVH2 target;

  public MobAdVH2_ViewBinding(MobAdVH2 target, View source) {
    this.target = target;

    target.mModAdContainer = Utils.findRequiredViewAsType(source, R.id.mod_ad_container, "field 'mModAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MobAdVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes later unbind calls throw rather than touch a released holder.
    this.target = null;

    target.mModAdContainer = null;
  }
}
