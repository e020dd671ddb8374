/*
 * Connects nine fields of IndexMainConentVH2 to views found by id in the item view, and unbind()
 * resets the same nine fields to null. A required view that is missing makes construction fail, so
 * the layout must contain every id listed.
 */
package com.ralrarix.motorfans.modules.index.vh.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;

public class IndexMainConentVH2_ViewBinding implements Unbinder {
  private IndexMainConentVH2 target;

  public IndexMainConentVH2_ViewBinding(IndexMainConentVH2 target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_title, "field 'vTitleTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_content, "field 'vContentTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView3.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_bottom, "field 'bottomView'", IndexItemBottomView2.class);
    // vCarContainer is declared as a plain View, so it is looked up without a type, unlike the
    // other fields.
    target.vCarContainer = Utils.findRequiredView(source, R.id.car_container, "field 'vCarContainer'");
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'vCarNameTV'", TextView.class);
    target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vCarPriceTV'", TextView.class);
    target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexMainConentVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() throws above instead of touching the fields
    // again; each field bound in the constructor is released below.
    this.target = null;

    target.vTitleTV = null;
    target.vContentTV = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
    target.vCarContainer = null;
    target.vCarNameTV = null;
    target.vCarPriceTV = null;
    target.vCarIV = null;
  }
}
