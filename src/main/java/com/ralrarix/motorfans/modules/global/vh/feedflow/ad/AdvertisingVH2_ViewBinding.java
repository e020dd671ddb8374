/*
 * Finds the ad image view by id in the given root and assigns it to the holder's vAdIV, failing if
 * it is absent or not an ImageView. unbind clears that field and throws if called a second time.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AdvertisingVH2_ViewBinding implements Unbinder {
  private AdvertisingVH2 target;

  public AdvertisingVH2_ViewBinding(AdvertisingVH2 target, View source) {
    this.target = target;

    target.vAdIV = Utils.findRequiredViewAsType(source, R.id.id_vh_ad, "field 'vAdIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertisingVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAdIV = null;
  }
}
