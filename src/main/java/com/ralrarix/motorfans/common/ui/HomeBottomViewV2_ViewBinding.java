/*
 * Binds the home bottom bar's tab, badge and publish views by id and sends clicks from six views
 * to the target's onTabClick, which receives the clicked view to tell them apart. Each listener
 * view is also saved in a private field so unbind can detach it after nulling the target's fields.
 * The four tab_text views are gathered, in order, into the target's textViews list as Lottie
 * animation views. unbind may run only once.
 */
package com.ralrarix.motorfans.common.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.NumBadge;

public class HomeBottomViewV2_ViewBinding implements Unbinder {
  private HomeBottomViewV2 target;

  /**
   * Listener holders; some views, such as tab_text_1 and tab_text_2, have no target field of their
   * own, so these are the only references unbind can use.
   */
  private View iconTab1View;
  private View tabText1View;
  private View tabText2View;
  private View fabuView;
  private View newsView;
  private View mineView;

  public HomeBottomViewV2_ViewBinding(HomeBottomViewV2 target) {
    this(target, target);
  }

  public HomeBottomViewV2_ViewBinding(final HomeBottomViewV2 target, View source) {
    this.target = target;

    View view;
    target.vPublishIV = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'vPublishIV'", ImageView.class);
    target.vGifIV = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'vGifIV'", ImageView.class);
    target.tab1 = Utils.findRequiredView(source, R.id.layout_home, "field 'tab1'");
    target.mainBottomBarSign = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_sign, "field 'mainBottomBarSign'", ImageView.class);
    target.mineNotificationNum = Utils.findRequiredView(source, R.id.mine_notification_num, "field 'mineNotificationNum'");
    target.vTab1NewsNum = Utils.findRequiredView(source, R.id.tab_newsnum_1, "field 'vTab1NewsNum'");
    // tab_1_icon is both a target field and a click source, so it is stored twice.
    view = Utils.findRequiredView(source, R.id.tab_1_icon, "field 'iconTab1' and method 'onTabClick'");
    target.iconTab1 = view;
    iconTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.vTab3NewsDot = Utils.findRequiredView(source, R.id.tab_newsnum_3, "field 'vTab3NewsDot'");
    target.vTab3NewsNumBadge = Utils.findRequiredViewAsType(source, R.id.tab3_num, "field 'vTab3NewsNumBadge'", NumBadge.class);
    // tab_text_1 and tab_text_2 get click listeners here and also appear in textViews below;
    // tab_text_3 and tab_text_4 appear only in the list.
    view = Utils.findRequiredView(source, R.id.tab_text_1, "method 'onTabClick'");
    tabText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_text_2, "method 'onTabClick'");
    tabText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // The publish frame, news and mine layouts share the one onTabClick handler with the tabs.
    view = Utils.findRequiredView(source, R.id.fl_fabu, "method 'onTabClick'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_news, "method 'onTabClick'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine, "method 'onTabClick'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // Each lookup is required, so a missing id or a view that is not a LottieAnimationView fails
    // binding; the list holds tab_text_1 to tab_text_4 in that order.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tab_text_1, "field 'textViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.tab_text_2, "field 'textViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.tab_text_3, "field 'textViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.tab_text_4, "field 'textViews'", LottieAnimationView.class));
  }

  @Override
  public void unbind() {
    HomeBottomViewV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPublishIV = null;
    target.vGifIV = null;
    target.tab1 = null;
    target.mainBottomBarSign = null;
    target.mineNotificationNum = null;
    target.vTab1NewsNum = null;
    target.iconTab1 = null;
    target.vTab3NewsDot = null;
    target.vTab3NewsNumBadge = null;
    target.textViews = null;

    // Listeners are detached through the saved references, because target.iconTab1 was nulled
    // above and the other five views have no target field.
    iconTab1View.setOnClickListener(null);
    iconTab1View = null;
    tabText1View.setOnClickListener(null);
    tabText1View = null;
    tabText2View.setOnClickListener(null);
    tabText2View = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
