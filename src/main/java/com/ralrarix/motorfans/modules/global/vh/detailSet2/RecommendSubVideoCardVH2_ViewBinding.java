/*
 * Binds RecommendSubVideoCardVH2's cover image, title, duration label, bottom count view and image
 * frame by id in the given root view. unbind nulls all five fields and may run only once.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

public class RecommendSubVideoCardVH2_ViewBinding implements Unbinder {
  private RecommendSubVideoCardVH2 target;

  public RecommendSubVideoCardVH2_ViewBinding(RecommendSubVideoCardVH2 target, View source) {
    this.target = target;

    // Uses the same cover id, vh_pic_sub_item_pic, as the picture card binding, so both layouts
    // must declare it.
    target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'vPicIV'", ImageView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_tv_title, "field 'vTitleTV'", TextView.class);
    // The duration label's id is in the vh_video_main_item namespace although it is bound in the
    // sub-card holder.
    target.vItemDurationTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_duration, "field 'vItemDurationTV'", TextView.class);
    target.tvSubDesc = Utils.findRequiredViewAsType(source, R.id.vh_home_feed_bottom_count, "field 'tvSubDesc'", IndexItemBottomView.class);
    // The frame around the cover is bound separately from the image inside it.
    target.vhVideoSubItemFlPic = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_fl_pic, "field 'vhVideoSubItemFlPic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecommendSubVideoCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws at the null check above.
    this.target = null;

    target.vPicIV = null;
    target.vTitleTV = null;
    target.vItemDurationTV = null;
    target.tvSubDesc = null;
    target.vhVideoSubItemFlPic = null;
  }
}
