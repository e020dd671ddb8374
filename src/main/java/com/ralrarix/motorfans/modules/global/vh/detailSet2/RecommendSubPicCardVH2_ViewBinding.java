/*
 * Binds the seven view fields of RecommendSubPicCardVH2 to views found by id in the given root
 * view: cover image, title, picture-count row and label, ad label, image frame and bottom count
 * view. unbind nulls every field and clears target, so a second call throws.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

public class RecommendSubPicCardVH2_ViewBinding implements Unbinder {
  private RecommendSubPicCardVH2 target;

  public RecommendSubPicCardVH2_ViewBinding(RecommendSubPicCardVH2 target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view cannot be cast to the given
    // class.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_tv_title, "field 'tvTitle'", TextView.class);
    target.vPicSubItemLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'vPicSubItemLL'", LinearLayout.class);
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    // Despite its name, imgAd is typed as a TextView, so the view at img_ad must be a TextView.
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", TextView.class);
    // The cover image and the frame around it are bound separately through two different ids.
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic_fl, "field 'mLayoutImage'", FrameLayout.class);
    target.tvSubDesc = Utils.findRequiredViewAsType(source, R.id.vh_home_feed_bottom_count, "field 'tvSubDesc'", IndexItemBottomView.class);
  }

  @Override
  public void unbind() {
    RecommendSubPicCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the null check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.vPicSubItemLL = null;
    target.vPicSubItemPicNumTV = null;
    target.imgAd = null;
    target.mLayoutImage = null;
    target.tvSubDesc = null;
  }
}
