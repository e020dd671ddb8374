/*
 * Wires the brand detail screen's back icon, tab layout, view pager and more button to the
 * activity's fields, and clears them on unbind. Each lookup throws if its id is absent or the view
 * has the wrong type.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;

public class BrandDetailActivity_ViewBinding implements Unbinder {
    private BrandDetailActivity target;

    public BrandDetailActivity_ViewBinding(BrandDetailActivity activity) {
        // For an activity the search root is the window's decor view, so ids anywhere in the
        // content view resolve.
        this(activity, activity.getWindow().getDecorView());
    }

    public BrandDetailActivity_ViewBinding(BrandDetailActivity target, View source) {
        this.target = target;

        target.bar1ImgLeft = Utils.findRequiredViewAsType(source, R.id.bar1_img_left, "field 'bar1ImgLeft'", ImageView.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.brand_detail_pager_tab_layout, "field 'xTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fg_brand_detail_view_pager, "field 'viewPager'", ViewPager.class);
        // Looked up as a plain View, so any widget type is accepted for this id.
        target.btnViewMore = Utils.findRequiredView(source, R.id.btn_view_more, "field 'btnViewMore'");
    }

    @Override
    public void unbind() {
        BrandDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar1ImgLeft = null;
        target.xTabLayout = null;
        target.viewPager = null;
        target.btnViewMore = null;
    }
}
