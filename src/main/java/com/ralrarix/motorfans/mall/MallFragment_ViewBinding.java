/*
 * Binds the fragment's root layout, browser and placeholder image by id from the inflated view.
 * findRequiredViewAsType throws if a view is missing or of another type, and the quoted field name
 * goes into that message. unbind clears the fields and may run only once.
 */
package com.ralrarix.motorfans.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.youzan.androidsdk.basic.YouzanBrowser;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLayoutRoot'", FrameLayout.class);
    target.mYouZanBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mYouZanBrowser'", YouzanBrowser.class);
    target.mImageLoading = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'mImageLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRoot = null;
    target.mYouZanBrowser = null;
    target.mImageLoading = null;
  }
}
