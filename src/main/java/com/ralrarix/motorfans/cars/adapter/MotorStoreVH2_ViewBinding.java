/*
 * Binds twenty-seven views of a MotorStoreVH2 row from the row view passed in, each a required
 * lookup by id, so the row layout must contain every id below with a compatible view class. unbind
 * sets all twenty-seven fields back to null and can run only once.
 */
package com.ralrarix.motorfans.cars.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

public class MotorStoreVH2_ViewBinding implements Unbinder {
  private MotorStoreVH2 target;

  public MotorStoreVH2_ViewBinding(MotorStoreVH2 target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the id is missing or holds the
    // wrong class.
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mImageLogo'", ImageView.class);
    target.tvRecommendOther = Utils.findRequiredViewAsType(source, R.id.tv_recommend_other, "field 'tvRecommendOther'", TextView.class);
    target.tvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    // Looks up tv_location, not tv_address as MotorAgencyVH2_ViewBinding does, so a layout
    // providing only tv_address would throw here.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Fetched with no class check, so ll_phone can be any kind of View and the field holds it only
    // as a plain View.
    target.layoutPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'layoutPhone'");
    target.mTextAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mTextAskPrice'", TextView.class);
    target.vTrailTV = Utils.findRequiredViewAsType(source, R.id.tv_trail, "field 'vTrailTV'", TextView.class);
    target.vSpecialLL = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'vSpecialLL'", LinearLayout.class);
    target.vSpecialTV = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'vSpecialTV'", TextView.class);
    // tvAdView comes from id tv_recommend, not an id matching its name, so layout edits must keep
    // tv_recommend as a TextView.
    target.tvAdView = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvAdView'", TextView.class);
    // Also taken as a plain View with no class check.
    target.vDistanceSpaceView = Utils.findRequiredView(source, R.id.space_distance, "field 'vDistanceSpaceView'");
    // Both score containers, ll_score_1 and ll_score_2, are required, so a layout must define each
    // of them.
    target.vScoreStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_score_1, "field 'vScoreStyle1'", LinearLayout.class);
    target.vScoreStyle2 = Utils.findRequiredViewAsType(source, R.id.ll_score_2, "field 'vScoreStyle2'", LinearLayout.class);
    target.vWeekRankLL = Utils.findRequiredViewAsType(source, R.id.ll_week_rank, "field 'vWeekRankLL'", LinearLayout.class);
    target.vWeekRankTV = Utils.findRequiredViewAsType(source, R.id.tv_week_rank, "field 'vWeekRankTV'", TextView.class);
    // The right and center score areas each bind a TextView and a ScoreBarView under their own
    // ids, so four ids are needed for the two.
    target.vScoreRightTV = Utils.findRequiredViewAsType(source, R.id.tv_score_right, "field 'vScoreRightTV'", TextView.class);
    target.vRightScoreBarView = Utils.findRequiredViewAsType(source, R.id.view_score_right, "field 'vRightScoreBarView'", ScoreBarView.class);
    target.vScoreCenterTV = Utils.findRequiredViewAsType(source, R.id.tv_score_center, "field 'vScoreCenterTV'", TextView.class);
    target.vCenterScoreBarView = Utils.findRequiredViewAsType(source, R.id.view_score_center, "field 'vCenterScoreBarView'", ScoreBarView.class);
    target.vCenterInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_center_info, "field 'vCenterInfoLL'", LinearLayout.class);
    target.vAuthorTV = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'vAuthorTV'", ImageView.class);
    target.vHaloAuthorIV = Utils.findRequiredViewAsType(source, R.id.iv_halo_author, "field 'vHaloAuthorIV'", ImageView.class);
    target.vTelAndAskLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sale_info, "field 'vTelAndAskLL'", LinearLayout.class);
    target.vAskPriceSingleTV = Utils.findRequiredViewAsType(source, R.id.tv_ask_price_single, "field 'vAskPriceSingleTV'", TextView.class);
    target.vNoCarTV = Utils.findRequiredViewAsType(source, R.id.tv_no_car, "field 'vNoCarTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorStoreVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check instead of
    // running again.
    this.target = null;

    // Each of the twenty-seven fields set in the constructor is nulled here; a field added there
    // must be added here too, or the holder keeps that view after unbind.
    target.mImageLogo = null;
    target.tvRecommendOther = null;
    target.tvAgencyName = null;
    target.flexboxLayout = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.layoutPhone = null;
    target.mTextAskPrice = null;
    target.vTrailTV = null;
    target.vSpecialLL = null;
    target.vSpecialTV = null;
    target.tvAdView = null;
    target.vDistanceSpaceView = null;
    target.vScoreStyle1 = null;
    target.vScoreStyle2 = null;
    target.vWeekRankLL = null;
    target.vWeekRankTV = null;
    target.vScoreRightTV = null;
    target.vRightScoreBarView = null;
    target.vScoreCenterTV = null;
    target.vCenterScoreBarView = null;
    target.vCenterInfoLL = null;
    target.vAuthorTV = null;
    target.vHaloAuthorIV = null;
    target.vTelAndAskLL = null;
    target.vAskPriceSingleTV = null;
    target.vNoCarTV = null;
  }
}
