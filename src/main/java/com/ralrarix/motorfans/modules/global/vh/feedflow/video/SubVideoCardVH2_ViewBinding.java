/*
 * Links a SubVideoCardVH2 holder to eight views of its layout, found by id in the source view, and
 * clears those fields on unbind. It binds the same six ids as SubVideoCardVH plus the text view
 * home_feed_bottom_count and the vh_video_sub_item_fl_pic frame. Every lookup is required, so an
 * absent id or a view of an incompatible class throws while the binding is built.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class SubVideoCardVH2_ViewBinding implements Unbinder {
  private SubVideoCardVH2 target;

  public SubVideoCardVH2_ViewBinding(SubVideoCardVH2 target, View source) {
    this.target = target;

    target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'vPicIV'", ImageView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_tv_title, "field 'vTitleTV'", TextView.class);
    // This card's duration view is looked up under vh_video_main_item_duration, so its layout must
    // carry that id alongside the sub-item ids.
    target.vItemDurationTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_duration, "field 'vItemDurationTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
    target.tvSubDesc = Utils.findRequiredViewAsType(source, R.id.home_feed_bottom_count, "field 'tvSubDesc'", TextView.class);
    target.vhVideoSubItemFlPic = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_fl_pic, "field 'vhVideoSubItemFlPic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubVideoCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of clearing them
    // again.
    this.target = null;

    target.vPicIV = null;
    target.vTitleTV = null;
    target.vItemDurationTV = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
    target.tvSubDesc = null;
    target.vhVideoSubItemFlPic = null;
  }
}
