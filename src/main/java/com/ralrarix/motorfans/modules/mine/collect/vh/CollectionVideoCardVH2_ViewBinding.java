package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

/**
 * Binds the video card, which adds a duration label and a container view to the image card's
 * layout.
 */
public class CollectionVideoCardVH2_ViewBinding implements Unbinder {
  private CollectionVideoCardVH2 target;

  public CollectionVideoCardVH2_ViewBinding(CollectionVideoCardVH2 target, View source) {
    this.target = target;
    target.vPicIV =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_pic, "field 'vPicIV'", ImageView.class);
    target.vTitleTV =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_title, "field 'vTitleTV'", TextView.class);
    target.vHintTV =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_info, "field 'vHintTV'", TextView.class);
    // Bound as a plain View: only its presence is required, not its type.
    target.vContainerView =
        Utils.findRequiredView(source, R.id.vh_record_video_item_container, "field 'vContainerView'");
    target.tvMonth =
        Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
    target.tvDay =
        Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
    target.tvDuration =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_duration, "field 'tvDuration'", TextView.class);
    // This id comes from com.zenderen.base resources, not the app's R.
    target.vDeleteView =
        Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'vDeleteView'");
    target.vRootView =
        Utils.findRequiredView(source, R.id.main_root, "field 'vRootView'");
  }

  @Override
  public void unbind() {
    CollectionVideoCardVH2 target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here. A new field needs a line in both places.
    target.vPicIV = null;
    target.vTitleTV = null;
    target.vHintTV = null;
    target.vContainerView = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvDuration = null;
    target.vDeleteView = null;
    target.vRootView=null;
  }
}
