/*
 * Binds a list-row brand item's image and name views by id from the item view into a LineBrandVH,
 * and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LineBrandVH_ViewBinding implements Unbinder {
  private LineBrandVH target;

  public LineBrandVH_ViewBinding(LineBrandVH target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.id_avatar, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineBrandVH target = this.target;
    // Throws if this binding was already cleared, since the stored target is nulled on the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
  }
}
