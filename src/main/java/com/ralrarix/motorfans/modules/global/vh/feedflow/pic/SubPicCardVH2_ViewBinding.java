/*
 * Binds a SubPicCardVH2 item's cover image, title, sub-item layout and count, ad label, image
 * frame, author and bottom count text to the holder's eight fields. Unlike
 * SubPicCardVH_ViewBinding, it binds no link or bottom view, only the home_feed_bottom_count text.
 * unbind nulls all eight fields and can run only once.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class SubPicCardVH2_ViewBinding implements Unbinder {
  private SubPicCardVH2 target;

  /**
   * The view under img_ad is cast to TextView, so whatever the layout places at that id must be a
   * TextView or construction throws. mLayoutImage is the FrameLayout around the picture, bound
   * separately from imgCover.
   */
  public SubPicCardVH2_ViewBinding(SubPicCardVH2 target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_tv_title, "field 'tvTitle'", TextView.class);
    target.vPicSubItemLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'vPicSubItemLL'", LinearLayout.class);
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", TextView.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic_fl, "field 'mLayoutImage'", FrameLayout.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.home_feed_bottom_count = Utils.findRequiredViewAsType(source, R.id.home_feed_bottom_count, "field 'home_feed_bottom_count'", TextView.class);
  }

  @Override
  public void unbind() {
    SubPicCardVH2 target = this.target;
    // Repeating unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call stops at the check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.vPicSubItemLL = null;
    target.vPicSubItemPicNumTV = null;
    target.imgAd = null;
    target.mLayoutImage = null;
    target.authorCertifyView = null;
    target.home_feed_bottom_count = null;
  }
}
