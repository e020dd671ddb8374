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

/**
 * Binds nine views of a sub picture card into SubPicCardVH, including link and bottom views that
 * SubPicCardVH2 lacks.
 */
public class SubPicCardVH_ViewBinding implements Unbinder {
  private SubPicCardVH target;

  public SubPicCardVH_ViewBinding(SubPicCardVH target, View source) {
    this.target = target;

    // Every lookup is required and throws if source lacks the id or the type differs. A missing
    // link or bottom view fails here.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_tv_title, "field 'tvTitle'", TextView.class);
    target.vPicSubItemLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'vPicSubItemLL'", LinearLayout.class);
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    // img_ad must be a TextView in the layout, matching the type requested.
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", TextView.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic_fl, "field 'mLayoutImage'", FrameLayout.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    SubPicCardVH target = this.target;
    // Because target is nulled first, unbind() succeeds once and throws on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.vPicSubItemLL = null;
    target.vPicSubItemPicNumTV = null;
    target.imgAd = null;
    target.mLayoutImage = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
