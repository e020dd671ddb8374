/*
 * Binds KiddingLabelActivity's views by id into its fields and routes taps on the back and share
 * icons to onViewClicked through debouncing listeners; unbind undoes both. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a missing view or one
 * of another type makes construction fail instead of leaving a null field.
 */
package com.ralrarix.motorfans.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

public class KiddingLabelActivity_ViewBinding implements Unbinder {
    private KiddingLabelActivity target;

    /**
     * The back and share views are kept only so unbind can remove their listeners.
     */
    private View backView;

    private View shareView;

    public KiddingLabelActivity_ViewBinding(KiddingLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KiddingLabelActivity_ViewBinding(final KiddingLabelActivity target, View source) {
        this.target = target;

        View view;
        target.mStickyPagerTab = Utils.findRequiredViewAsType(source, R.id.id_sticky_pager_tab, "field 'mStickyPagerTab'", MPagerSlidingTabStrip.class);
        target.mStickyViewPager = Utils.findRequiredViewAsType(source, R.id.id_sticky_viewpager, "field 'mStickyViewPager'", ViewPager.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", FixedSwipeRefreshLayout.class);
        target.mTextBarName = Utils.findRequiredViewAsType(source, R.id.tv_bar_name, "field 'mTextBarName'", TextView.class);
        target.vFollowStatusView = Utils.findRequiredViewAsType(source, R.id.followView, "field 'vFollowStatusView'", FollowStatusView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        KiddingLabelActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that runs later, such as the
        // posted runnable in refreshFinish, must check them.
        target.mStickyPagerTab = null;
        target.mStickyViewPager = null;
        target.mSwipeRefreshLayout = null;
        target.mTextBarName = null;
        target.vFollowStatusView = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
