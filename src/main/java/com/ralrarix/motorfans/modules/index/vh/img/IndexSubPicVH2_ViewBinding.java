/*
 * Binds IndexSubPicVH2's fields to views under a root by resource id, including the topic
 * RecyclerView, and unbind clears them all. Because IndexSubPicVH2's constructor sets listeners on
 * these fields and builds a data set on rvTopics, the binding must run before that code uses them.
 * After unbind the holder's views are null, so a later setData or tap on that holder would
 * dereference null fields.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;

public class IndexSubPicVH2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which also marks the binding as spent.
   */
  private IndexSubPicVH2 target;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException naming the field, so a
   * layout without any of these ids cannot be bound.
   */
  public IndexSubPicVH2_ViewBinding(IndexSubPicVH2 target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_tv_title, "field 'tvTitle'", TextView.class);
    target.vPicSubItemLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'vPicSubItemLL'", LinearLayout.class);
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", TextView.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic_fl, "field 'mLayoutImage'", FrameLayout.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView3.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_bottom, "field 'bottomView'", IndexItemBottomView2.class);
    // Looked up without a type check, so any View under car_container fits.
    target.vCarContainer = Utils.findRequiredView(source, R.id.car_container, "field 'vCarContainer'");
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'vCarNameTV'", TextView.class);
    target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vCarPriceTV'", TextView.class);
    target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
    // The RecyclerView the holder later hands to the one-line topic helper.
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.feed_moment_circles, "field 'rvTopics'", RecyclerView.class);
  }

  /**
   * Usable once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    IndexSubPicVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a repeated call stops at the check above.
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
    target.vCarContainer = null;
    target.vCarNameTV = null;
    target.vCarPriceTV = null;
    target.vCarIV = null;
    target.rvTopics = null;
  }
}
