/*
 * Builds one TextView per page of a ViewPager's adapter inside a horizontal LinearLayout that this
 * scroll view wraps. Taps on a tab go to the pager, and page changes come back through
 * pageListener into select(). select() stores the selected index, restyles every tab and scrolls
 * the row, and onDraw reads that index to paint the indicator line under that tab. setViewPager
 * must run after the pager has its adapter, and setLeftIcon only after setViewPager.
 */
package com.milero.ui.pagerslidingtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager, one per page with the adapter's page title: a tap selects the
 * page, the selected tab is drawn bold with a line under it, and the row scrolls to keep it in
 * view.
 */
public class MPagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int NORMAL_COLOR = Color.GRAY;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager pager;
    private int selected;

    /**
     * Both a tab tap and a swipe end here, because a tap only sets the pager's current item and
     * the pager reports it back.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public MPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public MPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default, and without this line the indicator would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // fillViewport stretches the row to the strip's width when the tabs are narrower than the
        // screen.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Converts dp to pixels for this display, truncating; for example, 12 dp at density 2.0 gives
     * 24 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Builds one tab per page of the pager's adapter (set the adapter first) and follows the pager. */
    public void setViewPager(@NonNull ViewPager viewPager) {
        // Detaching from the old pager stops its page changes from still moving this strip after a
        // new pager is set.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        // Tabs are rebuilt from scratch, so calling this again after the adapter changed gives the
        // new titles.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The first select() may run before layout, when widths are still 0, so the scroll then
        // lands at 0.
        select(viewPager.getCurrentItem());
    }

    /** Puts the drawable left of the title of the tab at index (after setViewPager). */
    public void setLeftIcon(int index, @DrawableRes int drawable) {
        // An index past the last tab gives null and is ignored.
        View tab = tabsContainer.getChildAt(index);
        if (tab instanceof TextView) {
            ((TextView) tab).setCompoundDrawablePadding(dp(2));
            ((TextView) tab).setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        }
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every child is one of the TextViews made in setViewPager, so this cast holds.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == position;
            tab.setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.getPaint().setFakeBoldText(isSelected);
            tab.invalidate();
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with the tab's left at 400, a width of 100 and a strip 300 wide, it
            // scrolls to 400 - (300 - 100) / 2 = 300. Tabs near the start would give a negative
            // value, which is clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null) {
            int bottom = getHeight();
            // The line spans the tab minus its padding on both sides, so it sits under the title.
            // It uses the row's coordinates, which match the scroll view's scrolled canvas.
            canvas.drawRect(tab.getLeft() + tabPadding, bottom - indicatorHeight, tab.getRight() - tabPadding, bottom, indicatorPaint);
        }
    }
}
