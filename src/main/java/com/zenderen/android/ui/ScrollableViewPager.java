/*
 * Lets callers stop users from swiping between pages while pages can still be changed from code.
 */
package com.zenderen.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be switched off (pages then change only by code). */
public class ScrollableViewPager extends ViewPager {
    /**
     * True by default, so the view behaves as a plain ViewPager until swiping is switched off.
     */
    private boolean allowUserScrollable = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowUserScrollable(boolean allow) {
        this.allowUserScrollable = allow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, false is returned before super runs, so ViewPager never sees the
        // gesture; setCurrentItem still moves pages.
        return allowUserScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowUserScrollable && super.onTouchEvent(ev);
    }
}
