/*
 * Binds IndexMainPicVH2's view fields to child views of a root view by resource id, and unbind
 * clears them again. The constructor sets every field at once. unbind works only once per binding;
 * a second call throws.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;

public class IndexMainPicVH2_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private IndexMainPicVH2 target;

  /**
   * Each lookup throws IllegalStateException, naming the field from its description string, when
   * the id is absent under source or the view has the wrong type.
   */
  public IndexMainPicVH2_ViewBinding(IndexMainPicVH2 target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_tv_title, "field 'tvTitle'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView3.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_bottom, "field 'bottomView'", IndexItemBottomView2.class);
    // Only this field is looked up as a plain View, so any view type under car_container is
    // accepted.
    target.vCarContainer = Utils.findRequiredView(source, R.id.car_container, "field 'vCarContainer'");
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'vCarNameTV'", TextView.class);
    target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vCarPriceTV'", TextView.class);
    target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexMainPicVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a repeated call fails at the
    // check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
    target.vCarContainer = null;
    target.vCarNameTV = null;
    target.vCarPriceTV = null;
    target.vCarIV = null;
  }
}
