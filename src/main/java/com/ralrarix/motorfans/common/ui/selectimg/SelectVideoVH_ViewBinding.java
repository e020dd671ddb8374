/*
 * Binds a video cell holder's cover image, time text and folder overlay from the cell's root view,
 * and nulls them in unbind.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SelectVideoVH_ViewBinding implements Unbinder {
  private SelectVideoVH target;

  public SelectVideoVH_ViewBinding(SelectVideoVH target, View source) {
    this.target = target;

    target.mIVCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIVCover'", ImageView.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTVTime'", TextView.class);
    target.mViewFolder = Utils.findRequiredView(source, R.id.view_folder, "field 'mViewFolder'");
  }

  @Override
  public void unbind() {
    SelectVideoVH target = this.target;
    // A null target means unbind already ran. Throwing here keeps the holder from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVCover = null;
    target.mTVTime = null;
    target.mViewFolder = null;
  }
}
