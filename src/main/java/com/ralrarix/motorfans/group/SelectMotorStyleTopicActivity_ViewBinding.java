/*
 * Binds the activity's brand RecyclerView, back icon and title text by id onto its fields, and
 * unbind clears them again. The one-argument constructor searches the whole window, while the
 * two-argument one searches under a given root.
 */
package com.ralrarix.motorfans.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SelectMotorStyleTopicActivity_ViewBinding implements Unbinder {
    private SelectMotorStyleTopicActivity target;

    public SelectMotorStyleTopicActivity_ViewBinding(SelectMotorStyleTopicActivity target) {
        // The decor view holds the content only after the activity's layout is set, so this must
        // run after that, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails if the id is missing or the view is not of the stated class, so a layout
     * change that drops one of these ids breaks construction.
     */
    public SelectMotorStyleTopicActivity_ViewBinding(SelectMotorStyleTopicActivity target, View source) {
        this.target = target;

        target.rvCarBrands = Utils.findRequiredViewAsType(source, R.id.motor_selector_rv_brands, "field 'rvCarBrands'", RecyclerView.class);
        target.barImgBack = Utils.findRequiredViewAsType(source, R.id.bar_img_back, "field 'barImgBack'", ImageView.class);
        target.barTvTitle = Utils.findRequiredViewAsType(source, R.id.bar_tv_title, "field 'barTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectMotorStyleTopicActivity target = this.target;
        // The target is checked and nulled first, so a second unbind throws and the binding no
        // longer refers to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCarBrands = null;
        target.barImgBack = null;
        target.barTvTitle = null;
    }
}
