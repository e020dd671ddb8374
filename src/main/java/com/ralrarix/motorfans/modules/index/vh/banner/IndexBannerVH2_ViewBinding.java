/*
 * Looks up the Banner with id banner_home in the source view and stores it in IndexBannerVH2's
 * moShuffViewPager, and unbind() releases it.
 */
package com.ralrarix.motorfans.modules.index.vh.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.youth.banner.Banner;

public class IndexBannerVH2_ViewBinding implements Unbinder {
  private IndexBannerVH2 target;

  public IndexBannerVH2_ViewBinding(IndexBannerVH2 target, View source) {
    this.target = target;

    target.moShuffViewPager = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'moShuffViewPager'", Banner.class);
  }

  @Override
  public void unbind() {
    IndexBannerVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the field, so any later unbind() call hits the
    // IllegalStateException above.
    this.target = null;

    target.moShuffViewPager = null;
  }
}
