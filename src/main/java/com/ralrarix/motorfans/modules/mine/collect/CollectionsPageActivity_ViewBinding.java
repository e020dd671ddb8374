/*
 * Looks up the collection page's back button, title, tab layout and view pager by id and stores
 * them in the activity's fields; each lookup throws if the view is missing or of another type.
 * unbind releases the four references and can be called once.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;

public class CollectionsPageActivity_ViewBinding implements Unbinder {
    private CollectionsPageActivity target;

    public CollectionsPageActivity_ViewBinding(CollectionsPageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionsPageActivity_ViewBinding(CollectionsPageActivity target, View source) {
        this.target = target;

        target.mBarBack =
                Utils.findRequiredViewAsType(source, R.id.mine_collection_bar_back, "field 'mBarBack'", ImageView.class);
        target.mBarTitle =
                Utils.findRequiredViewAsType(source, R.id.mine_collection_bar_title, "field 'mBarTitle'", TextView.class);
        target.mTabLayout =
                Utils.findRequiredViewAsType(source, R.id.mine_collection_pager_tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager =
                Utils.findRequiredViewAsType(source, R.id.mine_collection_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectionsPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        this.target = null;

        target.mBarBack = null;
        target.mBarTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
