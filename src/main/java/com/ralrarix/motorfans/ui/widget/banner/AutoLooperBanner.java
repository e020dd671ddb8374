package com.ralrarix.motorfans.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages that loops: the pages come from a BannerFactory (one per item of setData);
 * with more than one item the pager goes on past the last page back to the first, and
 * startAutoPlay() turns a page every few seconds while the banner is attached to a window (and
 * not touched).
 */
public class AutoLooperBanner<V extends View, T> extends FrameLayout {

    /** Pages are repeated this often so that the pager can go round both ways. */
    private static final int LOOPS = 1000;
    private static final long AUTO_PLAY_DELAY_MS = 3000;

    private final ViewPager pager;
    private final List<T> items = new ArrayList<>();
    private BannerFactory<V, T> factory;
    private boolean autoPlay;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay || items.size() < 2) return;
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            postDelayed(this, AUTO_PLAY_DELAY_MS);
        }
    };

    public AutoLooperBanner(Context context) {
        this(context, null);
    }

    public AutoLooperBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
                pauseWhileTouched(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new LoopAdapter());
    }

    public void setBannerFactory(BannerFactory<V, T> factory) {
        this.factory = factory;
        notifyPages();
    }

    public void setData(List<T> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyPages();
    }

    public List<T> getData() {
        return items;
    }

    /** The item of the page now shown, or null without items. */
    public T getCurrentData() {
        return items.isEmpty() ? null : items.get(pager.getCurrentItem() % items.size());
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(turnPage);
        postDelayed(turnPage, AUTO_PLAY_DELAY_MS);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(turnPage);
    }

    private void notifyPages() {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        // start in the middle so that the user can go back from the first page too
        int start = items.size() > 1 ? (LOOPS / 2) * items.size() : 0;
        pager.setCurrentItem(start, false);
    }

    private void pauseWhileTouched(android.view.MotionEvent ev) {
        if (!autoPlay) return;
        int action = ev.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, AUTO_PLAY_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, AUTO_PLAY_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private final class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (factory == null) return 0;
            return items.size() > 1 ? items.size() * LOOPS : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = position % items.size();
            View view = factory.makeBannerView(index, items.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are made again after setData / setBannerFactory
            return POSITION_NONE;
        }
    }
}
