/*
 * Binds the search field, tab strip, pager and auto-complete list of a SearchMainActivity, and
 * wires its back action to clickFinish. The one-argument constructor uses the activity window's
 * decor view as the lookup root. unbind nulls the view fields and also detaches the back view's
 * click listener.
 */
package com.ralrarix.motorfans.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.ClearableEditText;

/**
 * @see SearchMainActivity
 */
public class SearchMainActivity_ViewBinding implements Unbinder {
    private SearchMainActivity target;
    /**
     * Kept so unbind can remove the listener that holds a reference to the activity.
     */
    private View clickFinishView;

    public SearchMainActivity_ViewBinding(SearchMainActivity target) {
        // The decor view holds the activity's views only once its content is set, so this
        // constructor must run after the layout is in place or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SearchMainActivity_ViewBinding(final SearchMainActivity target, View source) {
        this.target = target;
        target.searchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchET'", ClearableEditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_pager_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_viewpager, "field 'mViewPager'", ViewPager.class);

        target.mRecyclerAuto = Utils.findRequiredViewAsType(source, R.id.recycler_auto, "field 'mRecyclerAuto'", RecyclerView.class);

        // The description string is used only in the exception message if action_back is missing.
        this.clickFinishView = Utils.findRequiredView(source, R.id.action_back, "method 'clickFinish'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a rapid double tap calls clickFinish once.
        clickFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFinish();
            }
        });
    }

    @Override
    public void unbind() {
        SearchMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mRecyclerAuto = null;
        // Removing the listener drops the anonymous listener's captured reference to the activity.
        this.clickFinishView.setOnClickListener(null);
        this.clickFinishView = null;
    }
}
