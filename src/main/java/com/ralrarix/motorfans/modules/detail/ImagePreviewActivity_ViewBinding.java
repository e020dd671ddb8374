/*
 * Binds the image preview screen's views into an ImagePreviewActivity: the guide overlay, the
 * toolbar with back, index and more controls, the pager, a floating view, and left and right
 * images. Lookups mix ids from this app's R with ids from com.zenderen.base.R, and each lookup
 * throws IllegalStateException when its view is missing or has the wrong type. unbind nulls all
 * nine fields and rejects a second call.
 */
package com.ralrarix.motorfans.modules.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderen.android.ui.ViewPagerFixed;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatView;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Binds against the decor view, so the content layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", RelativeLayout.class);
    // imgBack and layoutToolbar take their ids from com.zenderen.base.R, so the layout must carry
    // views with that module's ids, not this app's R ids.
    target.imgBack = Utils.findRequiredViewAsType(source, com.zenderen.base.R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, com.zenderen.base.R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    // viewPager must be a ViewPagerFixed or a subclass of it; a plain ViewPager with this id fails
    // the typed lookup.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
    target.floatView = Utils.findRequiredViewAsType(source, R.id.floatView, "field 'floatView'", InteractiveFloatView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_display_img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_display_img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields are cleared makes any later unbind hit the check
    // above.
    this.target = null;

    target.layoutGuide = null;
    target.imgBack = null;
    target.tvIndex = null;
    target.imgMore = null;
    target.layoutToolbar = null;
    target.viewPager = null;
    target.floatView = null;
    target.imgLeft = null;
    target.imgRight = null;
  }
}
