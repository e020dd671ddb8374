/*
 * Links a SubVideoCardVH holder to six views of its layout: a picture, the title, the duration
 * text, the author badge, a link view and the bottom strip. The constructor fills each field
 * through a required lookup, which throws if the id is absent or the view class does not match.
 * unbind nulls the same six fields once and throws IllegalStateException if it is called again.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class SubVideoCardVH_ViewBinding implements Unbinder {
  private SubVideoCardVH target;

  public SubVideoCardVH_ViewBinding(SubVideoCardVH target, View source) {
    this.target = target;

    target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'vPicIV'", ImageView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_tv_title, "field 'vTitleTV'", TextView.class);
    // The duration view uses the vh_video_main_item_duration id, so this layout needs that id
    // alongside the vh_video_sub_item ids.
    target.vItemDurationTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_duration, "field 'vItemDurationTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    SubVideoCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPicIV = null;
    target.vTitleTV = null;
    target.vItemDurationTV = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
