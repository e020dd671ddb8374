package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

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
}
