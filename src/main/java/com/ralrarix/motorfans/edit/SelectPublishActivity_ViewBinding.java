/*
 * Connects SelectPublishActivity to its layout: riding data texts, rank area views, a go layout
 * and image, three gender views, three number views and eight click targets. Every click target,
 * whether or not it also fills a field, is sent to the one onViewClicked(View) handler, which
 * receives the tapped view and so must branch on its id. unbind reverses this: it clears the
 * activity's fields and lists, then removes all eight listeners, and it may be called only once.
 */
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

public class SelectPublishActivity_ViewBinding implements Unbinder {
  private SelectPublishActivity target;

  /**
   * One held view per click target, kept only so unbind can remove its listener; tv_take,
   * tv_photo, tv_article and the numeric-id view are not reachable from anywhere else here.
   */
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

  /**
   * Lookups run in order and throw on the first absent id or wrong type, leaving the activity
   * partly bound if that happens.
   */
  public SelectPublishActivity_ViewBinding(final SelectPublishActivity target, View source) {
    this.target = target;

    View view;
    // ridingDataLayout is stored as a plain View, with no type check.
    target.ridingDataLayout = Utils.findRequiredView(source, R.id.layout_riding_data, "field 'ridingDataLayout'");
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateText'", TextView.class);
    target.normalText = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'normalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rank_tip, "field 'rankTipLayout' and method 'onViewClicked'");
    // Assigned without a cast, so rankTipLayout is a plain View. The same holds for
    // rankAvatarLayout and ridingWrapperLayout.
    target.rankTipLayout = view;
    viewRankTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank_avatar, "field 'rankAvatarLayout' and method 'onViewClicked'");
    target.rankAvatarLayout = view;
    viewRankAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // noRankDataText is cast to TextView, so it must exist and have the right type.
    view = Utils.findRequiredView(source, R.id.tv_no_rank_data, "field 'noRankDataText' and method 'onViewClicked'");
    target.noRankDataText = Utils.castView(view, R.id.tv_no_rank_data, "field 'noRankDataText'", TextView.class);
    viewNoRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // goLayout and goImage are typed fields with no click handling.
    target.goLayout = Utils.findRequiredViewAsType(source, R.id.layout_go, "field 'goLayout'", FrameLayout.class);
    target.goImage = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'goImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_riding_wrapper, "field 'ridingWrapperLayout' and method 'onViewClicked'");
    target.ridingWrapperLayout = view;
    viewRidingWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next four views have no field on the activity; they are here only as click sources.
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
    // Found by a numeric id rather than a named constant; it also routes to onViewClicked.
    view = Utils.findRequiredView(source, 2131297401, "method 'onViewClicked'");
    viewEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // listFilteringNull builds a list from the array and drops null entries. Each required lookup
    // throws rather than returning null, so genderViews always holds three views in the order
    // gender_view_1, 2, 3, with index 0 being gender_view_1.
    target.genderViews = Utils.listFilteringNull(new MotorGenderView[] {
        Utils.findRequiredViewAsType(source, R.id.gender_view_1, "field 'genderViews'", MotorGenderView.class),
        Utils.findRequiredViewAsType(source, R.id.gender_view_2, "field 'genderViews'", MotorGenderView.class),
        Utils.findRequiredViewAsType(source, R.id.gender_view_3, "field 'genderViews'", MotorGenderView.class)
    });
    // numberViews follows the same pattern: three CondensedTextViews, with index 0 being number_1
    // and index 2 being number_3.
    target.numberViews = Utils.listFilteringNull(new CondensedTextView[] {
        Utils.findRequiredViewAsType(source, R.id.number_1, "field 'numberViews'", CondensedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.number_2, "field 'numberViews'", CondensedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.number_3, "field 'numberViews'", CondensedTextView.class)
    });
  }

  @Override
  public void unbind() {
    SelectPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the rest makes a second call throw IllegalStateException.
    this.target = null;

    target.ridingDataLayout = null;
    target.distanceText = null;
    target.stateText = null;
    target.normalText = null;
    target.rankTipLayout = null;
    target.rankAvatarLayout = null;
    target.noRankDataText = null;
    target.goLayout = null;
    target.goImage = null;
    target.ridingWrapperLayout = null;
    // The list fields are set to null, not emptied, so a reference to a list taken earlier still
    // holds its views.
    target.genderViews = null;
    target.numberViews = null;

    // Each listener is removed before its held view is dropped, so no view keeps a listener that
    // refers to the activity.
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
