package com.ralrarix.motorfans.cars.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

/**
 * Binds every view of an agency item. All eleven ids are required, so a layout missing any of them
 * fails as soon as the holder is bound.
 */
public class MotorAgencyVH2_ViewBinding implements Unbinder {
  private MotorAgencyVH2 target;

  public MotorAgencyVH2_ViewBinding(MotorAgencyVH2 target, View source) {
    this.target = target;

    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mImageLogo'", ImageView.class);
    target.tvRecommendOther = Utils.findRequiredViewAsType(source, R.id.tv_recommend_other, "field 'tvRecommendOther'", TextView.class);
    target.tvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tv4s = Utils.findRequiredViewAsType(source, R.id.tv_4s, "field 'tv4s'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The view with id ll_phone must be a TextView, because this call checks the type and throws
    // on any other class.
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'layoutPhone'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.vScoreBarView = Utils.findRequiredViewAsType(source, R.id.moment_score_view, "field 'vScoreBarView'", ScoreBarView.class);
    target.vScoreTV = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'vScoreTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorAgencyVH2 target = this.target;
    // The holder must be unbound only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLogo = null;
    target.tvRecommendOther = null;
    target.tvAgencyName = null;
    target.tv4s = null;
    target.flexboxLayout = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.layoutPhone = null;
    target.tvLabel = null;
    target.vScoreBarView = null;
    target.vScoreTV = null;
  }
}
