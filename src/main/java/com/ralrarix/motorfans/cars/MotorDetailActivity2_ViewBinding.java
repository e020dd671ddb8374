/*
 * Connects MotorDetailActivity2's view fields to its layout and binds the score area's click to
 * onScoreClick. The constructor resolves each id under the root view and casts it to the field's
 * declared class, including the app's RotateImageView, CondensedTextView and NumBadge and the
 * Material AppBarLayout. The score view is kept so unbind can detach its listener. unbind nulls
 * every field the constructor set and may be called only once.
 */
package com.ralrarix.motorfans.cars;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.NumBadge;
import com.ralrarix.motorfans.view.RotateImageView;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

public class MotorDetailActivity2_ViewBinding implements Unbinder {
  private MotorDetailActivity2 target;

  /**
   * Kept only for unbind; view_score has no field in the activity.
   */
  private View scoreView;

  public MotorDetailActivity2_ViewBinding(MotorDetailActivity2 target) {
    // Resolves against the window's decor view, so the content view must already hold all these
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public MotorDetailActivity2_ViewBinding(final MotorDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view cannot be cast to the class given; the
    // quoted field name appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.idTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'idTitle'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textPriceDesc = Utils.findRequiredViewAsType(source, R.id.text_price_desc, "field 'textPriceDesc'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.vMotorFavTV = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'vMotorFavTV'", TextView.class);
    // img_motor must be a RotateImageView, or a subclass, for this cast to pass.
    target.imgMotor = Utils.findRequiredViewAsType(source, R.id.img_motor, "field 'imgMotor'", RotateImageView.class);
    target.textPicNum = Utils.findRequiredViewAsType(source, R.id.text_pic_num, "field 'textPicNum'", TextView.class);
    target.textVideoNum = Utils.findRequiredViewAsType(source, R.id.text_video_num, "field 'textVideoNum'", TextView.class);
    target.textVideoBook = Utils.findRequiredViewAsType(source, R.id.tv_video_book, "field 'textVideoBook'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // layout_toolbar_transparent is cast to RelativeLayout, so the layout must declare it as one.
    target.layoutToolbarTransparent = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_transparent, "field 'layoutToolbarTransparent'", RelativeLayout.class);
    target.tvConfigDesc = Utils.findRequiredViewAsType(source, R.id.tv_config_desc, "field 'tvConfigDesc'", TextView.class);
    target.tvAgencyDesc = Utils.findRequiredViewAsType(source, R.id.tv_agency_desc, "field 'tvAgencyDesc'", TextView.class);
    // tv_score must be the app's CondensedTextView, not a plain TextView.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", CondensedTextView.class);
    // The tab strip and the pager are bound separately; nothing here connects them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MPagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_car, "field 'viewPager'", ViewPager.class);
    // img_pk_bottom and img_brand_bottom are cast to TextView, so those layout views must be
    // TextViews despite the img prefix in their ids; pk_num_bottom must be a NumBadge.
    target.imgPkBottom = Utils.findRequiredViewAsType(source, R.id.img_pk_bottom, "field 'imgPkBottom'", TextView.class);
    target.pkNumBottom = Utils.findRequiredViewAsType(source, R.id.pk_num_bottom, "field 'pkNumBottom'", NumBadge.class);
    target.tvBrandBottom = Utils.findRequiredViewAsType(source, R.id.img_brand_bottom, "field 'tvBrandBottom'", TextView.class);
    target.vAskPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'vAskPriceTV'", TextView.class);
    target.vOutSideTV = Utils.findRequiredViewAsType(source, R.id.tv_outside, "field 'vOutSideTV'", TextView.class);
    target.vAgencyTrailTV = Utils.findRequiredViewAsType(source, R.id.tv_agency_trail, "field 'vAgencyTrailTV'", TextView.class);
    target.vAddrTV = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'vAddrTV'", TextView.class);
    // appbarlayout must be the Material components AppBarLayout, not another container.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vDropPriceBottomTV = Utils.findRequiredViewAsType(source, R.id.tv_price_drop_bottom, "field 'vDropPriceBottomTV'", TextView.class);
    // layout_used must be a LinearLayout; the text beside it comes from tv_used_desc.
    target.vLayoutUsedLL = Utils.findRequiredViewAsType(source, R.id.layout_used, "field 'vLayoutUsedLL'", LinearLayout.class);
    target.vUsedCntDesTV = Utils.findRequiredViewAsType(source, R.id.tv_used_desc, "field 'vUsedCntDesTV'", TextView.class);
    target.vPublishIV = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'vPublishIV'", ImageView.class);
    // rl_bottom is bound as a plain View, so the layout may use any view type there.
    target.vBottomView = Utils.findRequiredView(source, R.id.rl_bottom, "field 'vBottomView'");
    target.vPopularityTV = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'vPopularityTV'", TextView.class);
    target.vMouthTV = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'vMouthTV'", TextView.class);
    target.vRankLL = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'vRankLL'", LinearLayout.class);
    target.vPriceHintTV = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'vPriceHintTV'", TextView.class);
    target.textRotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'textRotate'", TextView.class);
    target.vBottomSaleInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sale_info, "field 'vBottomSaleInfoLL'", LinearLayout.class);
    target.vBottomSaleInfoBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sale_info_btn, "field 'vBottomSaleInfoBtn'", TextView.class);
    target.vBottomSaleInfoAskBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sale_ask_btn, "field 'vBottomSaleInfoAskBtn'", TextView.class);
    // view_score is looked up without a cast, since only its click matters; the debounced listener
    // ignores a click that closely follows another.
    view = Utils.findRequiredView(source, R.id.view_score, "method 'onScoreClick'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Runs the activity's onScoreClick once per accepted click.
        target.onScoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    MotorDetailActivity2 target = this.target;
    // target is nulled before the fields are cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 38 fields the constructor set, in the same order.
    target.imgBack = null;
    target.idTitle = null;
    target.textTitle = null;
    target.textPriceDesc = null;
    target.textPrice = null;
    target.vMotorFavTV = null;
    target.imgMotor = null;
    target.textPicNum = null;
    target.textVideoNum = null;
    target.textVideoBook = null;
    target.imgShare = null;
    target.layoutToolbarTransparent = null;
    target.tvConfigDesc = null;
    target.tvAgencyDesc = null;
    target.tvScore = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imgPkBottom = null;
    target.pkNumBottom = null;
    target.tvBrandBottom = null;
    target.vAskPriceTV = null;
    target.vOutSideTV = null;
    target.vAgencyTrailTV = null;
    target.vAddrTV = null;
    target.appBarLayout = null;
    target.vDropPriceBottomTV = null;
    target.vLayoutUsedLL = null;
    target.vUsedCntDesTV = null;
    target.vPublishIV = null;
    target.vBottomView = null;
    target.vPopularityTV = null;
    target.vMouthTV = null;
    target.vRankLL = null;
    target.vPriceHintTV = null;
    target.textRotate = null;
    target.vBottomSaleInfoLL = null;
    target.vBottomSaleInfoBtn = null;
    target.vBottomSaleInfoAskBtn = null;

    // The listener is removed before the reference is dropped, which needs the constructor to have
    // completed.
    scoreView.setOnClickListener(null);
    scoreView = null;
  }
}
