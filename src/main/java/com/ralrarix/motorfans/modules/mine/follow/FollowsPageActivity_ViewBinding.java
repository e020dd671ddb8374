/*
 * ButterKnife view binding for FollowsPageActivity that fills the back button, title, tab strip
 * and pager fields from the activity's layout and nulls them on unbind. Either constructor must
 * run before unbind, and a second unbind throws because the stored target is cleared the first
 * time.
 */
package com.ralrarix.motorfans.modules.mine.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;

public class FollowsPageActivity_ViewBinding implements Unbinder {
    private FollowsPageActivity target;

    public FollowsPageActivity_ViewBinding(FollowsPageActivity target) {
        // With no root given, the search starts at the window's decor view, so it covers all the
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public FollowsPageActivity_ViewBinding(FollowsPageActivity target, View source) {
        this.target = target;

        target.mBarBack = Utils.findRequiredViewAsType(source, R.id.mine_collection_bar_back, "field 'mBarBack'", ImageView.class);
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.mine_collection_bar_title, "field 'mBarTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_pager_tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_collection_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FollowsPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarBack = null;
        target.mBarTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
