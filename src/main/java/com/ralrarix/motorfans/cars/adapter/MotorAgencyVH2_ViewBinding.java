/*
 * Binds the eleven views of a MotorAgencyVH2 row, covering logo, name, address, distance, phone,
 * labels and score, from the row view passed in, and unbind nulls all eleven again. Each lookup is
 * required, so the row's layout must hold every id below; a missing id throws at construction.
 */
package com.ralrarix.motorfans.cars.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

public class MotorAgencyVH2_ViewBinding implements Unbinder {
  private MotorAgencyVH2 target;

  public MotorAgencyVH2_ViewBinding(MotorAgencyVH2 target, View source) {
    this.target = target;

    // The quoted text is used only to build the exception message when a lookup fails.
    target.logoView = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mImageLogo'", ImageView.class);
    target.recommendOtherView = Utils.findRequiredViewAsType(source, R.id.tv_recommend_other, "field 'tvRecommendOther'", TextView.class);
    target.agencyNameView = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.is4sView = Utils.findRequiredViewAsType(source, R.id.tv_4s, "field 'tv4s'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvLocation'", TextView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The view with id tv_phone_no must be a TextView, because this call checks the type and throws
    // on any other class.
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'layoutPhone'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The ScoreBarView and its TextView come from two separate ids, moment_score_view and
    // tv_score_bar_label, so the layout needs both.
    target.scoreBarView = Utils.findRequiredViewAsType(source, R.id.moment_score_view, "field 'vScoreBarView'", ScoreBarView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.tv_score_bar_label, "field 'vScoreTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorAgencyVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind hits the check above instead of running again.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views alive after unbind.
    target.logoView = null;
    target.recommendOtherView = null;
    target.agencyNameView = null;
    target.is4sView = null;
    target.labelLayout = null;
    target.addressView = null;
    target.distanceView = null;
    target.phoneView = null;
    target.labelView = null;
    target.scoreBarView = null;
    target.scoreView = null;
  }
}
