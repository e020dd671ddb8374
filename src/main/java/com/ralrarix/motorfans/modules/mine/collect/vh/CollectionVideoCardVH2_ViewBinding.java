/*
 * Binds a video collection card: cover, title, info, content container, month and day labels,
 * duration, delete view and root view are each found in the item view and stored on the holder,
 * failing if any is missing. unbind nulls all nine fields and can be called once.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CollectionVideoCardVH2_ViewBinding implements Unbinder {
  private CollectionVideoCardVH2 target;

  public CollectionVideoCardVH2_ViewBinding(CollectionVideoCardVH2 target, View source) {
    this.target = target;
    target.coverImage =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_pic, "field 'coverImage'", ImageView.class);
    target.titleText =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_title, "field 'titleText'", TextView.class);
    target.infoText =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_info, "field 'infoText'", TextView.class);
    // contentContainer is fetched as a plain View, so any view type with that id satisfies the
    // binding.
    target.contentContainer =
        Utils.findRequiredView(source, R.id.vh_record_video_item_container, "field 'contentContainer'");
    target.monthText =
        Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'monthText'", TextView.class);
    target.dayText =
        Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'dayText'", TextView.class);
    // Of the card bindings here, only the video card has a duration label.
    target.durationText =
        Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_duration, "field 'durationText'", TextView.class);
    // This id comes from com.zenderen.base resources, not the app's R.
    target.deleteView =
        Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'deleteView'");
    // Uses main_root, as the image card binding does.
    target.rootView =
        Utils.findRequiredView(source, R.id.main_root, "field 'rootView'");
  }

  @Override
  public void unbind() {
    CollectionVideoCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.coverImage = null;
    target.titleText = null;
    target.infoText = null;
    target.contentContainer = null;
    target.monthText = null;
    target.dayText = null;
    target.durationText = null;
    target.deleteView = null;
    target.rootView=null;
  }
}
