/*
 * Binds seven views of a mini video entry from one item view into the holder's fields: cover,
 * avatar, name, time, author block, content text and outer container. unbind clears them all.
 */
package com.ralrarix.motorfans.modules.index.minivideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class IndexMiniVideoSubVH2_ViewBinding implements Unbinder {
  private IndexMiniVideoSubVH2 target;

  /**
   * All seven ids must exist in source with matching types. findRequiredViewAsType throws on the
   * first one that is missing or mistyped, and the fields assigned before it stay set.
   */
  public IndexMiniVideoSubVH2_ViewBinding(IndexMiniVideoSubVH2 target, View source) {
    this.target = target;

    target.miniVideoSubCover = Utils.findRequiredViewAsType(source, R.id.mini_video_sub_cover, "field 'miniVideoSubCover'", ImageView.class);
    // The avatar must be a CircleImageView in the layout, not a plain ImageView, or the type check
    // fails here.
    target.miniVideoSubAvatar = Utils.findRequiredViewAsType(source, R.id.mini_video_sub_avatar, "field 'miniVideoSubAvatar'", CircleImageView.class);
    target.miniVideoSubName = Utils.findRequiredViewAsType(source, R.id.mini_video_sub_name, "field 'miniVideoSubName'", TextView.class);
    target.miniVideoSubTime = Utils.findRequiredViewAsType(source, R.id.mini_video_sub_time, "field 'miniVideoSubTime'", TextView.class);
    target.miniVideoSubAuthor = Utils.findRequiredViewAsType(source, R.id.mini_video_sub_author, "field 'miniVideoSubAuthor'", FrameLayout.class);
    target.miniVideoSubContent = Utils.findRequiredViewAsType(source, R.id.mini_video_sub_content, "field 'miniVideoSubContent'", TextView.class);
    target.vMiniVideoContainer = Utils.findRequiredViewAsType(source, R.id.mini_video2_container, "field 'vMiniVideoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a second unbind call sees null and
    // throws instead of clearing twice.
    IndexMiniVideoSubVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miniVideoSubCover = null;
    target.miniVideoSubAvatar = null;
    target.miniVideoSubName = null;
    target.miniVideoSubTime = null;
    target.miniVideoSubAuthor = null;
    target.miniVideoSubContent = null;
    target.vMiniVideoContainer = null;
  }
}
