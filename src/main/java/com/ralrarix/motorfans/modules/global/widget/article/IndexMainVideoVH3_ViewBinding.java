/*
 * Looks up each of the video card's views by id into the holder's fields and clears them again in
 * unbind. Lookups happen once per holder, before its constructor goes on to use the views.
 */
package com.ralrarix.motorfans.modules.global.widget.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;

public class IndexMainVideoVH3_ViewBinding implements Unbinder {
  private IndexMainVideoVH3 target;

  /**
   * Each lookup throws if the view is missing or has the wrong type, so the inflated layout must
   * contain every id; vCarContainer is looked up as a plain View.
   */
  public IndexMainVideoVH3_ViewBinding(IndexMainVideoVH3 target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_title, "field 'vTitleTV'", TextView.class);
    target.miniVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'miniVideoView'", MiniVideoView2.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_img_cover, "field 'imgVideoCover'", ImageView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.item_video_tv_cover_duration, "field 'tvVideoDuration'", TextView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
    target.videoFl = Utils.findRequiredViewAsType(source, R.id.item_video_wrapper, "field 'videoFl'", FrameLayout.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.item_video_img_start, "field 'imgStart'", ImageView.class);

    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_bottom, "field 'bottomView'", IndexItemBottomView.class);

    target.vCarContainer = Utils.findRequiredView(source, R.id.car_container, "field 'vCarContainer'");
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'vCarNameTV'", TextView.class);
    target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vCarPriceTV'", TextView.class);
    target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexMainVideoVH3 target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the holder; any later use of them in the
    // holder fails.
    target.vTitleTV = null;
    target.miniVideoView = null;
    target.imgVideoCover = null;
    target.tvVideoDuration = null;
    target.imgBlur = null;
    target.videoFl = null;
    target.imgStart = null;

    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;

    target.vCarContainer = null;
    target.vCarNameTV = null;
    target.vCarPriceTV = null;
    target.vCarIV = null;
  }
}
