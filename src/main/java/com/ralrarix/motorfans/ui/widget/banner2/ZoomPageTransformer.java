package com.ralrarix.motorfans.ui.widget.banner2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pages beside the current one are drawn smaller, growing to full size as they reach the
 * centre.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
