/*
 * Binds the folder TextView of CollapsedTextCardVH: the constructor finds it by id in the item
 * view and assigns it to the holder, failing if it is missing or not a TextView. unbind nulls the
 * field and can run only once; a second call throws.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CollapsedTextCardVH_ViewBinding implements Unbinder {
  private CollapsedTextCardVH target;

  public CollapsedTextCardVH_ViewBinding(CollapsedTextCardVH target, View source) {
    this.target = target;

    target.folderTextView = Utils.findRequiredViewAsType(source, R.id.vh_collapsed_item_folder_text, "field 'folderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CollapsedTextCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderTextView = null;
  }
}
