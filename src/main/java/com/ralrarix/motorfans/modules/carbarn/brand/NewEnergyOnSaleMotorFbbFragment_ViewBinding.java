/*
 * Binds the brand header's logo, name, follow and more buttons, the sticky scrolling container,
 * the state placeholder, the brand info area and the motor list into the fragment's fields, and
 * clears all eight on unbind. The fragment supplies its inflated root as the search view. Any
 * missing id or wrong widget type throws during construction.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView;

public class NewEnergyOnSaleMotorFbbFragment_ViewBinding implements Unbinder {
    private NewEnergyOnSaleMotorFbbFragment target;

    public NewEnergyOnSaleMotorFbbFragment_ViewBinding(NewEnergyOnSaleMotorFbbFragment target, View source) {
        this.target = target;

        target.brandNavImgLogo = Utils.findRequiredViewAsType(source, R.id.brand_nav_img_logo, "field 'brandNavImgLogo'", ImageView.class);
        target.brandNavTvName = Utils.findRequiredViewAsType(source, R.id.brand_nav_tv_name, "field 'brandNavTvName'", TextView.class);
        target.brandNavBtnFollow = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_follow, "field 'brandNavBtnFollow'", TextView.class);
        target.brandNavBtnMore = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_more, "field 'brandNavBtnMore'", TextView.class);
        // The quoted name appears only in the exception text when the lookup fails; the view
        // itself is stored in stickyScrollView.
        target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.bio_sticky_nested_scrolling_view, "field 'stickyNestedScrollingView'", StickyNestedScrollingView.class);
        // The placeholder must be a RelativeLayout in the layout, or the type check throws.
        target.stateViewStub = Utils.findRequiredViewAsType(source, R.id.motor_filter_stateview_stub, "field 'motorFilterStateviewStub'", RelativeLayout.class);
        // Typed as ViewGroup, so any container widget satisfies this lookup.
        target.brandInfoArea = Utils.findRequiredViewAsType(source, R.id.motor_filter_top, "field 'brandInfoArea'", ViewGroup.class);
        target.rvMotorList = Utils.findRequiredViewAsType(source, R.id.motor_filter_rv, "field 'rvMotorList'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        NewEnergyOnSaleMotorFbbFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because target is already null.
        this.target = null;

        target.brandNavImgLogo = null;
        target.brandNavTvName = null;
        target.brandNavBtnFollow = null;
        target.brandNavBtnMore = null;
        target.stickyScrollView = null;

        target.stateViewStub = null;
        target.brandInfoArea = null;
        target.rvMotorList = null;
    }
}
