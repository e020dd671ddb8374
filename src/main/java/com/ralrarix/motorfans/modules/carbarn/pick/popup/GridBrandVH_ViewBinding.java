/*
 * Binds a grid brand item's image and name views by id from the item view into a GridBrandVH, and
 * nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class GridBrandVH_ViewBinding implements Unbinder {
  private GridBrandVH target;

  public GridBrandVH_ViewBinding(GridBrandVH target, View source) {
    this.target = target;

    // The ids are looked up only within this item's source view, so LineBrandVH can bind the same
    // two ids from its own item view.
    target.img = Utils.findRequiredViewAsType(source, R.id.id_avatar, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GridBrandVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
  }
}
