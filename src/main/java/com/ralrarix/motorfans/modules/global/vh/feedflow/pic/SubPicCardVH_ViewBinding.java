/*
 * Looks up a SubPicCardVH holder's nine views (picture, title, sub-item layout, count text, ad
 * text, picture frame, author, link and bottom view) and stores them, then clears them on unbind.
 * It uses the same sub-item ids as SubPicCardVH2_ViewBinding, under different field names, and
 * adds the vh_pic_sub_item link and bottom ids. The constructor has to finish before the holder
 * touches these fields.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class SubPicCardVH_ViewBinding implements Unbinder {
  private SubPicCardVH target;

  /**
   * The adText lookup requires a TextView at img_ad. picFrame and pic are separate views, the
   * frame and the image inside it. All nine lookups throw if their id is missing from source.
   */
  public SubPicCardVH_ViewBinding(SubPicCardVH target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'pic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_tv_title, "field 'title'", TextView.class);
    target.subItemLayout = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'subItemLayout'", LinearLayout.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'countText'", TextView.class);
    target.adText = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'adText'", TextView.class);
    target.picFrame = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic_fl, "field 'picFrame'", FrameLayout.class);
    target.authorView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_author, "field 'authorView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    SubPicCardVH target = this.target;
    // A second unbind throws IllegalStateException, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the bound views be collected even while the holder object
    // lives on.
    target.pic = null;
    target.title = null;
    target.subItemLayout = null;
    target.countText = null;
    target.adText = null;
    target.picFrame = null;
    target.authorView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
