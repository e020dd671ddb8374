/*
 * Finds the row's single text view under the row's root view and assigns it to the holder. unbind
 * clears it and works only once, since a second call sees a null target and throws.
 */
package com.ralrarix.motorfans.common.ui.popup.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ItemSelectVH2_ViewBinding implements Unbinder {
  private ItemSelectVH2 target;

  public ItemSelectVH2_ViewBinding(ItemSelectVH2 target, View source) {
    this.target = target;

    target.vItemTV = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'vItemTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSelectVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemTV = null;
  }
}
