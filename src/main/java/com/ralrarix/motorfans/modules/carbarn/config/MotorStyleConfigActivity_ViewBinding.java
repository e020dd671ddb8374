/*
 * Binds the style config screen's tab strip and view pager, and sends clicks on the back image and
 * the more icon to the activity's single onViewClicked handler, passing along the clicked view.
 * Unbind clears the two fields, detaches both listeners and throws if already cleared.
 */
package com.ralrarix.motorfans.modules.carbarn.config;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

public class MotorStyleConfigActivity_ViewBinding implements Unbinder {
  private MotorStyleConfigActivity target;

  /**
   * Kept, like viewMore, only so unbind can remove its click listener.
   */
  private View viewImageBack;

  private View viewMore;

  public MotorStyleConfigActivity_ViewBinding(MotorStyleConfigActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MotorStyleConfigActivity_ViewBinding(final MotorStyleConfigActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", MPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_bar_image_back, "method 'onViewClicked'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler tell the back and more views apart by the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MotorStyleConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners keeps these views from calling the activity after unbind.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
