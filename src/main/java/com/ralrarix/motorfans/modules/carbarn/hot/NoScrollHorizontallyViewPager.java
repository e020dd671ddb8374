/*
 * Both touch hooks of ViewPager return false, so the pager neither takes touches from its children
 * nor consumes the touches that reach it.
 */
package com.ralrarix.motorfans.modules.carbarn.hot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that the finger does not swipe: only its tabs turn the pages (setCurrentItem). */
public class NoScrollHorizontallyViewPager extends ViewPager {

    public NoScrollHorizontallyViewPager(Context context) {
        super(context);
    }

    public NoScrollHorizontallyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets touches reach the views inside the page.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the gesture means the pager is never dragged between pages.
        return false;
    }
}
