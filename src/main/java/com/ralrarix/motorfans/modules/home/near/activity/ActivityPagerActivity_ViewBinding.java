/*
 * Wires the activity's tab strip, pager and release button to its layout. The constructor looks
 * each view up by id and routes the button's click to onViewClicked, and unbind reverses all of
 * it. The content view must be set before binding, or the lookups fail.
 */
package com.ralrarix.motorfans.modules.home.near.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

public class ActivityPagerActivity_ViewBinding implements Unbinder {
  private ActivityPagerActivity target;

  private View viewRelease;

  public ActivityPagerActivity_ViewBinding(ActivityPagerActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPagerActivity_ViewBinding(final ActivityPagerActivity target, View source) {
    this.target = target;

    View view;
    target.mSlidingTabTrip = Utils.findRequiredViewAsType(source, R.id.sliding_tab_trip, "field 'mSlidingTabTrip'", MPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // The button is kept in viewRelease because unbind must detach its listener, which holds the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    viewRelease = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabTrip = null;
    target.mViewPager = null;

    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
