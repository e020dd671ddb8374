/*
 * Binds a CarRecommendItemVH2's image and name views, looked up by their vh_recommend_brand ids,
 * and clears both fields on unbind. A lookup throws if its view is missing or has the wrong class,
 * and unbind throws if it has already run.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarRecommendItemVH2_ViewBinding implements Unbinder {
    private CarRecommendItemVH2 target;

    public CarRecommendItemVH2_ViewBinding(CarRecommendItemVH2 target, View source) {
        this.target = target;

        target.vCarIV = Utils.findRequiredViewAsType(source, R.id.vh_recommend_brand_img_logo, "field 'vCarIV'", ImageView.class);
        target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.vh_recommend_brand_tv_name, "field 'vCarNameTV'", TextView.class);
    }

    @Override
    public void unbind() {
        CarRecommendItemVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vCarIV = null;
        target.vCarNameTV = null;
    }
}
