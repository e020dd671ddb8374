/*
 * Binds the four child views of a DyMiniVideoVH item (the mini video view, its interactive info
 * overlay, a cover image and a start icon), looked up under the item root, and nulls them in
 * unbind().
 */
package com.ralrarix.motorfans.modules.video.list2.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;
import com.ralrarix.motorfans.view.medialist.VideoInteractiveFloatView;

public class DyMiniVideoVH_ViewBinding implements Unbinder {
  private DyMiniVideoVH target;

  /**
   * Any of the four ids missing under source, or bound to a view of another class, makes
   * construction throw.
   */
  public DyMiniVideoVH_ViewBinding(DyMiniVideoVH target, View source) {
    this.target = target;

    target.miniVideoView = Utils.findRequiredViewAsType(source, R.id.dy_mini_video_view, "field 'miniVideoView'", MiniVideoView2.class);
    target.infoFloatView = Utils.findRequiredViewAsType(source, R.id.dy_mini_video_info, "field 'infoFloatView'", VideoInteractiveFloatView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.dy_mini_video_cover, "field 'imgCover'", ImageView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.dy_mini_video_start, "field 'imgStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    DyMiniVideoVH target = this.target;
    // target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miniVideoView = null;
    target.infoFloatView = null;
    target.imgCover = null;
    target.imgStart = null;
  }
}
