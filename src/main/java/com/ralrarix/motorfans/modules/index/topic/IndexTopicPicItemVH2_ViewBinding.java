/*
 * Binds the single image view of a topic picture item and nulls it on unbind. A second unbind
 * throws because target is cleared first.
 */
package com.ralrarix.motorfans.modules.index.topic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexTopicPicItemVH2_ViewBinding implements Unbinder {
  private IndexTopicPicItemVH2 target;

  public IndexTopicPicItemVH2_ViewBinding(IndexTopicPicItemVH2 target, View source) {
    this.target = target;

    // Throws if item_image is absent from source or is not an ImageView.
    target.vImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'vImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexTopicPicItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageView = null;
  }
}
