/*
 * Binds a list item's child views to the fields of a NormalVideoVH holder and releases them again:
 * the constructor looks up each view by id under the given item root and assigns it, and unbind()
 * nulls every reference. Binding must come before any use of these fields, and unbind() may run
 * only once.
 */
package com.ralrarix.motorfans.modules.video.list.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.mtvideo.MTVideoView;

public class NormalVideoVH_ViewBinding implements Unbinder {
  private NormalVideoVH target;

  /**
   * source is the root the ids are searched under; a lookup that finds no view, or a view of the
   * wrong class, throws an exception whose message quotes the field description given here, so a
   * layout missing any of these ids fails at construction.
   */
  public NormalVideoVH_ViewBinding(NormalVideoVH target, View source) {
    this.target = target;

    target.videoFl = Utils.findRequiredViewAsType(source, R.id.item_video_wrapper, "field 'videoFl'", FrameLayout.class);
    target.mtVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'mtVideoView'", MTVideoView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_img_cover, "field 'imgVideoCover'", ImageView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.item_video_img_start, "field 'imgStart'", ImageView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
    // findRequiredView checks only that the id exists, with no class check.
    target.videoMask = Utils.findRequiredView(source, R.id.item_video_mask, "field 'videoMask'");
    target.videoInfoMask = Utils.findRequiredView(source, R.id.item_video_info_mask, "field 'videoInfoMask'");
    target.dozeProgressBar = Utils.findRequiredViewAsType(source, R.id.item_video_tiny_progress, "field 'dozeProgressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_video_title, "field 'tvTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", MotorGenderView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewInfo = Utils.findRequiredView(source, R.id.item_video_info_ll, "field 'viewInfo'");
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.item_video_tv_cover_duration, "field 'tvVideoDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalVideoVH target = this.target;
    // Clearing target before nulling the fields makes a second unbind() fail with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item views so they are not kept
    // alive through the holder.
    target.videoFl = null;
    target.mtVideoView = null;
    target.imgVideoCover = null;
    target.imgStart = null;
    target.imgBlur = null;
    target.videoMask = null;
    target.videoInfoMask = null;
    target.dozeProgressBar = null;
    target.tvTitle = null;
    target.imgAvatar = null;
    target.imgShare = null;
    target.tvCommentCount = null;
    target.tvPraise = null;
    target.tvName = null;
    target.viewInfo = null;
    target.tvVideoDuration = null;
  }
}
