/*
 * Wraps a Material TabLayout inflated from widget_tablayout and gives each tab added through
 * addTab a custom view with a title TextView and an indicator line. These views are styled from
 * XML attributes that are read once at construction. addTab records the title and the custom view
 * in parallel lists and then appends the tab. On selection, the built-in listener recolors the
 * titles and shows the line only under the selected tab. setupWithViewPager adds a second listener
 * that moves a ViewPager to the selected position and repeats the same styling through the stored
 * custom view list.
 */
package com.ralrarix.motorfans.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrarix.motorfans.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MTabLayout extends FrameLayout {

    private List<String> tabTitles;
    private List<View> customViews;
    private TabLayout tabLayout;

    private int selectedTextColor;
    private int unselectedTextColor;
    private int indicatorColor;
    /**
     * Tab title size in raw pixels, applied with COMPLEX_UNIT_PX.
     */
    private int tabTextSize;

    /**
     * Indicator size in pixels. A width of 0 or less leaves the item layout's own line size
     * untouched, and the height is applied only together with a positive width.
     */
    private int indicatorHeight;
    private int indicatorWidth;
    /**
     * Read from mtab_g_mode: 1 selects MODE_FIXED, and any other value, including the default 2,
     * selects MODE_SCROLLABLE.
     */
    private int tabMode;//多个item超过屏幕是否滚动

    public MTabLayout(Context context) {
        this(context, null);
    }

    public MTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Attributes must be read before the tab mode is set, because tabMode is consulted right
        // after inflation.
        readAttributes(context, attrs);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_tablayout, this, true);
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();

        tabLayout = rootView.findViewById(R.id.mTabLayout);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Walks all tabs in position order, but returns at the first tab that has no
                // custom view, leaving any later tabs as they were.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView == null) return;

                    TextView tvTabTitle = customView.findViewById(R.id.tv_tab_title);
                    View viewLine = customView.findViewById(R.id.view_line);
                    // The selected tab gets the selected color and a visible, indicator-colored
                    // line. Other tabs get INVISIBLE rather than GONE, so their line still
                    // occupies its space.
                    if (i == tab.getPosition()) {
                        tvTabTitle.setTextColor(selectedTextColor);
                        viewLine.setBackgroundColor(indicatorColor);
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        tvTabTitle.setTextColor(unselectedTextColor);
                        viewLine.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MTabLayout);
        // Colors fall back to the app accent color, or to #666666 for unselected text. The
        // fallback dimensions 1 and 13 are raw pixel values, not dp.
        indicatorColor = mTypedArray.getColor(R.styleable.MTabLayout_mtab_a_indicator_color, context.getResources().getColor(R.color.colorAccent));
        unselectedTextColor = mTypedArray.getColor(R.styleable.MTabLayout_mtab_e_unselected_text_color, Color.parseColor("#666666"));
        selectedTextColor = mTypedArray.getColor(R.styleable.MTabLayout_mtab_d_selected_text_color, context.getResources().getColor(R.color.colorAccent));
        indicatorHeight = mTypedArray.getDimensionPixelSize(R.styleable.MTabLayout_mtab_b_indicator_height, 1);
        indicatorWidth = mTypedArray.getDimensionPixelSize(R.styleable.MTabLayout_mtab_c_indicator_width, 0);
        tabTextSize = mTypedArray.getDimensionPixelSize(R.styleable.MTabLayout_mtab_f_text_size, 13);
        tabMode = mTypedArray.getInt(R.styleable.MTabLayout_mtab_g_mode, 2);
        mTypedArray.recycle();
    }

    public List<View> getCustomViewList() {
        // Returns the live list in tab order, which ViewPagerOnTabSelectedListener reads to
        // restyle the tabs.
        return customViews;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 将TabLayout与ViewPager关联起来
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // This listener is added alongside the built-in one, so both restyle the tabs on each
        // selection; this one also sets the pager's current item to the tab's position.
        tabLayout.addOnTabSelectedListener(new MTabLayout.ViewPagerOnTabSelectedListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        // The title list, the custom view list and the tab positions stay index-aligned only when
        // tabs are added through this method.
        tabTitles.add(title);
        View customView = getTabView(getContext(), title, indicatorWidth, indicatorHeight, tabTextSize);
        customViews.add(customView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
    }

    /**
     * Static, so a tab item view can be built from explicit style values without an MTabLayout
     * instance.
     */
    public static View getTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int tabTextSize) {
        View custom = LayoutInflater.from(context).inflate(R.layout.widget_tablayout_item, null);
        TextView textView = custom.findViewById(R.id.tv_tab_title);
        // Only a positive width resizes the line. For example, a width of 40 and a height of 4 px
        // set both sizes, while a width of 0 keeps the XML size and ignores the height.
        if (indicatorWidth > 0) {
            View view = custom.findViewById(R.id.view_line);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            view.setLayoutParams(layoutParams);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        textView.setText(title);
        return custom;
    }

    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;
        /**
         * Held weakly so the registered listener does not by itself keep the MTabLayout alive;
         * once the layout is collected, only the pager is updated.
         */
        private final WeakReference<MTabLayout> layoutWeakReference;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager, MTabLayout layout) {
            this.viewPager = viewPager;
            this.layoutWeakReference = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The pager moves first, even when the layout reference has already been cleared.
            viewPager.setCurrentItem(tab.getPosition());
            MTabLayout layout = layoutWeakReference.get();
            if (layout != null) {
                List<View> customViews = layout.getCustomViewList();
                if (customViews != null && customViews.size() != 0) {
                    for (int i = 0; i < customViews.size(); i++) {
                        View customView = customViews.get(i);
                        // Returns at the first null entry, leaving later tabs unstyled.
                        if (customView == null) return;
                        TextView tvTabTitle = customView.findViewById(R.id.tv_tab_title);
                        View viewLine = customView.findViewById(R.id.view_line);

                        if (i == tab.getPosition()) {
                            tvTabTitle.setTextColor(layout.selectedTextColor);
                            viewLine.setBackgroundColor(layout.indicatorColor);
                            viewLine.setVisibility(View.VISIBLE);
                        } else {
                            tvTabTitle.setTextColor(layout.unselectedTextColor);
                            viewLine.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
