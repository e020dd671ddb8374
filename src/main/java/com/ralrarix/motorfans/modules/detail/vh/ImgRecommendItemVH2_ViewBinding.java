package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

/**
 * The container id comes from the com.zenderen.base resources, not the app's R, so the item layout
 * must use that id. All three lookups are required.
 */
public class ImgRecommendItemVH2_ViewBinding implements Unbinder {
  private ImgRecommendItemVH2 target;

  public ImgRecommendItemVH2_ViewBinding(ImgRecommendItemVH2 target, View source) {
    this.target = target;

    target.vImageView = Utils.findRequiredViewAsType(source, R.id.iv_recommend_item, "field 'vImageView'", ImageView.class);
    target.vTextView = Utils.findRequiredViewAsType(source, R.id.tv_recommend_item, "field 'vTextView'", TextView.class);
    target.vContainerLL = Utils.findRequiredViewAsType(source, com.zenderen.base.R.id.container, "field 'vContainerLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImgRecommendItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageView = null;
    target.vTextView = null;
    target.vContainerLL = null;
  }
}
