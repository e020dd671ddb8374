/*
 * Links a MainVideoCardVH2 holder to its layout. The constructor looks up ten views by id in the
 * source view and stores each in a field of the target, and unbind sets those same fields back to
 * null. Each lookup goes through Utils.findRequiredViewAsType, so the layout must hold every id
 * with a compatible view class, or the constructor throws before the holder is usable. unbind can
 * succeed only once per binding, since it clears target and throws on a second call.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;

public class MainVideoCardVH2_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until unbind, which uses null as its
   * already-cleared marker.
   */
  private MainVideoCardVH2 target;

  public MainVideoCardVH2_ViewBinding(MainVideoCardVH2 target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when this id is missing or its view has an
    // incompatible class.
    target.title = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_title, "field 'title'", TextView.class);
    target.miniVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'miniVideoView'", MiniVideoView2.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.item_video_img_cover, "field 'coverImage'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.item_video_tv_cover_duration, "field 'durationText'", TextView.class);
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'blurImage'", ImageView.class);
    target.videoFl = Utils.findRequiredViewAsType(source, R.id.item_video_wrapper, "field 'videoFl'", FrameLayout.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.item_video_img_start, "field 'playButton'", ImageView.class);
    target.authorView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_author, "field 'authorView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    MainVideoCardVH2 target = this.target;
    // A null target marks a binding that has already been cleared, so unbind succeeds once and
    // throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.miniVideoView = null;
    target.coverImage = null;
    target.durationText = null;
    target.blurImage = null;
    target.videoFl = null;
    target.playButton = null;
    target.authorView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
