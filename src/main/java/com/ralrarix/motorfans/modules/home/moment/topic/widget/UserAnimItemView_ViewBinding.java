/*
 * Binds a UserAnimItemView's MotorGenderView (iv_left) and ImageView (iv_icon) into its fields
 * with ButterKnife, and clears both on unbind.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class UserAnimItemView_ViewBinding implements Unbinder {
    private UserAnimItemView target;

    public UserAnimItemView_ViewBinding(UserAnimItemView target) {
        this(target, target);
    }

    public UserAnimItemView_ViewBinding(UserAnimItemView target, View source) {
        this.target = target;

        // The view under iv_left must be a MotorGenderView; any other class makes the lookup throw
        // IllegalStateException.
        target.vIV = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'vIV'", MotorGenderView.class);
        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mImageIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserAnimItemView target = this.target;
        // Guards against releasing twice; the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vIV = null;
        target.mImageIcon = null;
    }
}
