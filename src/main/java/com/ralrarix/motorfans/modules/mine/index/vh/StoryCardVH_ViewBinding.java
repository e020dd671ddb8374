/*
 * Binds the two StoryCardVH image fields, imgPic and imgVideoHnit, by id from the inflated view.
 * unbind nulls both and refuses a second call by throwing IllegalStateException.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class StoryCardVH_ViewBinding implements Unbinder {
  private StoryCardVH target;

  public StoryCardVH_ViewBinding(StoryCardVH target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.vh_story_pic, "field 'imgPic'", ImageView.class);
    target.imgVideoHnit = Utils.findRequiredViewAsType(source, R.id.vh_story_video, "field 'imgVideoHnit'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgVideoHnit = null;
  }
}
