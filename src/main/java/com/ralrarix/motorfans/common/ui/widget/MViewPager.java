/*
 * Adds nothing to ViewPager; both constructors pass straight through, so it works from code and
 * from XML layouts.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's ViewPager (the view-history page's pages). */
public class MViewPager extends ViewPager {

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
