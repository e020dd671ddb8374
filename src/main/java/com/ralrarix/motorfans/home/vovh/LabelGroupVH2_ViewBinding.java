/*
 * Binds LabelGroupVH2's logo image, logo letter, name and description fields to their views in the
 * row by id, and unbind sets all four back to null.
 */
package com.ralrarix.motorfans.home.vovh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LabelGroupVH2_ViewBinding implements Unbinder {
  private LabelGroupVH2 target;

  public LabelGroupVH2_ViewBinding(LabelGroupVH2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has another type,
    // so the layout must contain all four views.
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mImageLogo'", ImageView.class);
    target.mTextLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'mTextLogo'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTextDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelGroupVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLogo = null;
    target.mTextLogo = null;
    target.mTextName = null;
    target.mTextDesc = null;
  }
}
