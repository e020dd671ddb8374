/*
 * Binds the toolbar's back icon, avatar, name, follow button and divider, searching inside the
 * toolbar view itself, and nulls them on unbind. A missing id or a mismatched type throws at
 * construction.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class BrandToolBar_ViewBinding implements Unbinder {
    private BrandToolBar target;

    public BrandToolBar_ViewBinding(BrandToolBar target) {
        // The toolbar is both the target and the view searched, so all five ids must lie in its
        // own hierarchy.
        this(target, target);
    }

    public BrandToolBar_ViewBinding(BrandToolBar target, View source) {
        this.target = target;

        target.mNavBack = Utils.findRequiredViewAsType(source, R.id.bio_nav_back, "field 'mNavBack'", ImageView.class);
        target.mNavAvatar = Utils.findRequiredViewAsType(source, R.id.bio_nav_img_avatar, "field 'mNavAvatar'", ImageView.class);
        target.mNavTvName = Utils.findRequiredViewAsType(source, R.id.bio_nav_tv_name, "field 'mNavTvName'", TextView.class);
        target.mNavFollowView = Utils.findRequiredViewAsType(source, R.id.brand_nav_btn_follow, "field 'mNavFollowView'", TextView.class);
        // Typed only as View, unlike the four fields above.
        target.viewDivider = Utils.findRequiredView(source, R.id.bio_divider, "field 'viewDivider'");
    }

    @Override
    public void unbind() {
        BrandToolBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.mNavBack = null;
        target.mNavAvatar = null;
        target.mNavTvName = null;
        target.mNavFollowView = null;
        target.viewDivider = null;
    }
}
