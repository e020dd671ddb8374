/*
 * Looks up the card's nine views by id and stores them into VideoVH2's view fields, then clears
 * them again in unbind. Each lookup uses findRequiredViewAsType, which throws when the id is
 * missing or the view has another type; the string names the field in that error.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class VideoVH2_ViewBinding implements Unbinder {
  private VideoVH2 target;

  public VideoVH2_ViewBinding(VideoVH2 target, View source) {
    this.target = target;

    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_ll_container, "field 'videoContainer'", LinearLayout.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.dozeProgressBar = Utils.findRequiredViewAsType(source, R.id.item_video_tiny_progress, "field 'dozeProgressBar'", ProgressBar.class);
    target.flMask = Utils.findRequiredViewAsType(source, R.id.vh_video_fl_mask, "field 'flMask'", FrameLayout.class);
    target.flStub = Utils.findRequiredViewAsType(source, R.id.vh_video_fl_stub, "field 'flStub'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoVH2 target = this.target;
    // target is nulled before the fields are cleared, so unbind works once and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.imgBlur = null;
    target.imgCover = null;
    target.tvDuration = null;
    target.imgArrow = null;
    target.tvDesc = null;
    target.dozeProgressBar = null;
    target.flMask = null;
    target.flStub = null;
  }
}
