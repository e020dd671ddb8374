/*
 * Fills the four view fields of an IndexKingItemVH from an item view and clears them on unbind.
 * vTopContainerLL is looked up without a type, so it stays a plain View; the others are cast to
 * ImageView or TextView.
 */
package com.ralrarix.motorfans.modules.home.top;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexKingItemVH_ViewBinding implements Unbinder {
  private IndexKingItemVH target;

  public IndexKingItemVH_ViewBinding(IndexKingItemVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class.
    target.vIconIV = Utils.findRequiredViewAsType(source, R.id.item_top_icon, "field 'vIconIV'", ImageView.class);
    target.vTopName = Utils.findRequiredViewAsType(source, R.id.item_top_name, "field 'vTopName'", TextView.class);
    target.vTopContainerLL = Utils.findRequiredView(source, R.id.item_top_container, "field 'vTopContainerLL'");
    target.vRightIV = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'vRightIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexKingItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIconIV = null;
    target.vTopName = null;
    target.vTopContainerLL = null;
    target.vRightIV = null;
  }
}
