/*
 * Wires an image cell holder to its picture, folder overlay and selection label, each found by id
 * under the cell's root view, and drops those references again in unbind.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SelectImageVH_ViewBinding implements Unbinder {
  private SelectImageVH target;

  public SelectImageVH_ViewBinding(SelectImageVH target, View source) {
    this.target = target;

    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIVImage'", ImageView.class);
    // The folder overlay is stored as a plain View, so any view type with that id is accepted,
    // unlike the typed lookups around it.
    target.mViewFolder = Utils.findRequiredView(source, R.id.view_folder, "field 'mViewFolder'");
    target.mTVSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTVSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectImageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVImage = null;
    target.mViewFolder = null;
    target.mTVSelect = null;
  }
}
