/*
 * Looks up the three image views of a ScoreMediaVH2 by id under the given root view and stores
 * them in its fields, and unbind sets those fields back to null. The constructor does the binding,
 * and unbind may run only once after it.
 */
package com.ralrarix.motorfans.cars.grade.vovh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ScoreMediaVH2_ViewBinding implements Unbinder {
  private ScoreMediaVH2 target;

  public ScoreMediaVH2_ViewBinding(ScoreMediaVH2 target, View source) {
    this.target = target;

    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mImagePic'", ImageView.class);
    target.mImagePlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mImagePlay'", ImageView.class);
    target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mImageDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScoreMediaVH2 target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePic = null;
    target.mImagePlay = null;
    target.mImageDelete = null;
  }
}
