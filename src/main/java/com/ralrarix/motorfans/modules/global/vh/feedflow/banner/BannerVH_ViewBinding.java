/*
 * Fills the holder's banner field from the inflated row and clears it on unbind; a missing or
 * mistyped view fails at bind time.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.youth.banner.Banner;

public class BannerVH_ViewBinding implements Unbinder {
  private BannerVH target;

  public BannerVH_ViewBinding(BannerVH target, View source) {
    this.target = target;

    target.moShuffViewPager = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'moShuffViewPager'", Banner.class);
  }

  @Override
  public void unbind() {
    BannerVH target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moShuffViewPager = null;
  }
}
