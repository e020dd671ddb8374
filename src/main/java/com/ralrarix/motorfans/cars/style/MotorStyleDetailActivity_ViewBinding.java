/*
 * Butter Knife binding for the car style detail screen. The constructor finds each required view
 * under the decor view or a given root, casts it, and assigns it to a field of the activity. These
 * include header and cover views, price and tag text, the bottom action bar, a pager with its tab
 * strip, and a state container from a separate module's resources. No listeners are bound here, so
 * unbind only nulls the fields after a one-time guard.
 */
package com.ralrarix.motorfans.cars.style;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.NumBadge;

public class MotorStyleDetailActivity_ViewBinding implements Unbinder {
  private MotorStyleDetailActivity target;

  public MotorStyleDetailActivity_ViewBinding(MotorStyleDetailActivity target) {
    // The whole window's decor view is the search root, so the activity must have set its content
    // view before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MotorStyleDetailActivity_ViewBinding(MotorStyleDetailActivity target, View source) {
    this.target = target;

    // The quoted names, such as 'vBackIV', appear only in the failure message when the id is
    // missing or the view has the wrong class. They differ from the fields being assigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'vBackIV'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'vShareIV'", ImageView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'vAddrTV'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'vCoverIV'", ImageView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_cnt, "field 'vImgCntTV'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vCarNameTV'", TextView.class);
    target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'vPriceNowTV'", TextView.class);
    target.vCompareTV = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'vCompareTV'", TextView.class);
    target.vInfoOneTV = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'vInfoOneTV'", TextView.class);
    target.vInfoSecondTV = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'vInfoSecondTV'", TextView.class);
    target.vInfoThirdTV = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'vInfoThirdTV'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'vTagOneTV'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'vTagSecondTV'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'vTagThirdTV'", TextView.class);
    target.vConfigurationCardView = Utils.findRequiredViewAsType(source, R.id.card_configuration, "field 'vConfigurationCardView'", CardView.class);
    // img_brand_bottom must be a TextView in the layout despite its id prefix, because the cast is
    // to TextView.
    target.vBottomBrandTV = Utils.findRequiredViewAsType(source, R.id.img_brand_bottom, "field 'vBottomBrandTV'", TextView.class);
    target.tvCompareBottom = Utils.findRequiredViewAsType(source, R.id.img_pk_bottom, "field 'vBottomPkTV'", TextView.class);
    // The pk_num_bottom view must be the app's NumBadge class; a plain view with that id fails the
    // cast.
    target.compareBadge = Utils.findRequiredViewAsType(source, R.id.pk_num_bottom, "field 'vNumBadge'", NumBadge.class);
    target.vAskPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'vAskPriceTV'", TextView.class);
    target.vAgencyApplyIV = Utils.findRequiredViewAsType(source, R.id.iv_fragment_agency_price, "field 'vAgencyApplyIV'", ImageView.class);
    // This id comes from com.zenderen.base.R, not the app's R, so the layout must contain a view
    // using that module's container id.
    target.stateContainer = Utils.findRequiredViewAsType(source, com.zenderen.base.R.id.container, "field 'vContainerFL'", FrameLayout.class);
    // The pager and tab strip are only looked up here; any linking between them is left to the
    // activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'vPriceTagTV'", TextView.class);
    target.vBottomSaleInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sale_info, "field 'vBottomSaleInfoLL'", LinearLayout.class);
    target.vBottomSaleInfoBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sale_info_btn, "field 'vBottomSaleInfoBtn'", TextView.class);
    target.vBottomSaleAskBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sale_ask_btn, "field 'vBottomSaleAskBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorStyleDetailActivity target = this.target;
    // Makes unbind one-shot: once target is cleared, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding attached no listeners.
    target.ivBack = null;
    target.ivShare = null;
    target.tvAddr = null;
    target.ivCover = null;
    target.tvImgCount = null;
    target.tvName = null;
    target.tvPriceNow = null;
    target.vCompareTV = null;
    target.vInfoOneTV = null;
    target.vInfoSecondTV = null;
    target.vInfoThirdTV = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.vConfigurationCardView = null;
    target.vBottomBrandTV = null;
    target.tvCompareBottom = null;
    target.compareBadge = null;
    target.vAskPriceTV = null;
    target.vAgencyApplyIV = null;
    target.stateContainer = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvPriceTag = null;
    target.vBottomSaleInfoLL = null;
    target.vBottomSaleInfoBtn = null;
    target.vBottomSaleAskBtn = null;
  }
}
