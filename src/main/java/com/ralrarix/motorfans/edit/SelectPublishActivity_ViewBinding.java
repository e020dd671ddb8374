package com.ralrarix.motorfans.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.view.CondensedTextView;

/**
 * All eight clickable views route to the single onViewClicked(v), so the handler tells them apart
 * only by view id.
 */
public class SelectPublishActivity_ViewBinding implements Unbinder {
  private SelectPublishActivity target;

  private View viewRankTip;
  private View viewRankAvatar;
  private View viewNoRank;
  private View viewRidingWrapper;
  private View viewTake;
  private View viewPhoto;
  private View viewArticle;
  private View viewEntry;

  public SelectPublishActivity_ViewBinding(SelectPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPublishActivity_ViewBinding(final SelectPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutRidingData = Utils.findRequiredView(source, R.id.layout_riding_data, "field 'mLayoutRidingData'");
    target.mTextDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTextDistance'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTextState'", TextView.class);
    target.mTextNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTextNormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rank_tip, "field 'mLayoutRankTip' and method 'onViewClicked'");
    // Assigned without a cast, so mLayoutRankTip is a plain View. The same holds for
    // mLayoutRankAvatar and mLayoutGo.
    target.mLayoutRankTip = view;
    viewRankTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank_avatar, "field 'mLayoutRankAvatar' and method 'onViewClicked'");
    target.mLayoutRankAvatar = view;
    viewRankAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_rank_data, "field 'mTextNoRank' and method 'onViewClicked'");
    target.mTextNoRank = Utils.castView(view, R.id.tv_no_rank_data, "field 'mTextNoRank'", TextView.class);
    viewNoRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutImageGo = Utils.findRequiredViewAsType(source, R.id.layout_go, "field 'mLayoutImageGo'", FrameLayout.class);
    target.mImageGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'mImageGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_riding_wrapper, "field 'mLayoutGo' and method 'onViewClicked'");
    target.mLayoutGo = view;
    viewRidingWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onViewClicked'");
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article, "method 'onViewClicked'");
    viewArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is a literal, not an R.id constant. It must match the inflated layout, or binding
    // throws.
    view = Utils.findRequiredView(source, 2131297401, "method 'onViewClicked'");
    viewEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws if its view is absent, so the list always holds three entries, in order
    // gender_view_1 to gender_view_3.
    target.mListGenderView = Utils.listFilteringNull(new MotorGenderView[] {
        Utils.findRequiredViewAsType(source, R.id.gender_view_1, "field 'mListGenderView'", MotorGenderView.class),
        Utils.findRequiredViewAsType(source, R.id.gender_view_2, "field 'mListGenderView'", MotorGenderView.class),
        Utils.findRequiredViewAsType(source, R.id.gender_view_3, "field 'mListGenderView'", MotorGenderView.class)
    });
    // Index 0 is number_1. Any code that reads by position depends on this order.
    target.mListRankText = Utils.listFilteringNull(new CondensedTextView[] {
        Utils.findRequiredViewAsType(source, R.id.number_1, "field 'mListRankText'", CondensedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.number_2, "field 'mListRankText'", CondensedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.number_3, "field 'mListRankText'", CondensedTextView.class)
    });
  }

  @Override
  public void unbind() {
    SelectPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRidingData = null;
    target.mTextDistance = null;
    target.mTextState = null;
    target.mTextNormal = null;
    target.mLayoutRankTip = null;
    target.mLayoutRankAvatar = null;
    target.mTextNoRank = null;
    target.mLayoutImageGo = null;
    target.mImageGo = null;
    target.mLayoutGo = null;
    // Only the lists are cleared, because the individual gender and rank views are reached only
    // through them.
    target.mListGenderView = null;
    target.mListRankText = null;

    // Removing the listeners ends the views' references to the activity held through the captured
    // target.
    viewRankTip.setOnClickListener(null);
    viewRankTip = null;
    viewRankAvatar.setOnClickListener(null);
    viewRankAvatar = null;
    viewNoRank.setOnClickListener(null);
    viewNoRank = null;
    viewRidingWrapper.setOnClickListener(null);
    viewRidingWrapper = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewArticle.setOnClickListener(null);
    viewArticle = null;
    viewEntry.setOnClickListener(null);
    viewEntry = null;
  }
}
