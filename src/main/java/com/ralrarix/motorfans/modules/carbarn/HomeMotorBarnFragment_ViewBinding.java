/*
 * Binds the fragment's tab strip and view pager from its inflated layout, and releases them again.
 * The constructor looks up each view by id under the given root and throws if one is absent or has
 * the wrong type. unbind may run only once; it nulls both fields so the fragment no longer holds
 * the views.
 */
package com.ralrarix.motorfans.modules.carbarn;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;

public class HomeMotorBarnFragment_ViewBinding implements Unbinder {
    private HomeMotorBarnFragment target;

    public HomeMotorBarnFragment_ViewBinding(HomeMotorBarnFragment target, View source) {
        this.target = target;

        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.psTabs, "field 'mPagerSlidingTabStrip'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeMotorBarnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
    }
}
