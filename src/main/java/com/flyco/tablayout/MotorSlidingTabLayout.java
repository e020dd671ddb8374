package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.adapter.DefaultTabAdapter;

/**
 * The app's sliding tab strip over a ViewPager: the library's SlidingTabLayout, under the name the
 * layouts and screens use.
 */
public class MotorSlidingTabLayout extends SlidingTabLayout {

    public MotorSlidingTabLayout(Context context) {
        super(context);
    }

    public MotorSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotorSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private DefaultTabAdapter tabViewAdapter = new DefaultTabAdapter();

    /** The maker of the tab views, used from the next time the tabs are made. */
    public void setTabViewAdapter(DefaultTabAdapter tabViewAdapter) {
        this.tabViewAdapter = tabViewAdapter;
    }

    /** Makes the tabs again from the pager's titles and styles them (current tab highlighted). */
    public void updateTabStyles() {
        notifyDataSetChanged();
    }
}
