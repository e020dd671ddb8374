/*
 * Looks up the four child views of a row by id and stores them in the holder's annotated fields.
 * Each lookup fails if the view is missing or has the wrong type. unbind clears those fields and
 * drops the holder reference.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorStyleInfoVH_ViewBinding implements Unbinder {
    private MotorStyleInfoVH holder;

    public MotorStyleInfoVH_ViewBinding(MotorStyleInfoVH holder, View source) {
        this.holder = holder;
        holder.mImagePic = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_pic, "field 'mImagePic'", ImageView.class);
        holder.mTextName = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_name, "field 'mTextName'", TextView.class);
        holder.mTextPrice = Utils.findRequiredViewAsType(source, R.id.motor_info_bar_price, "field 'mTextPrice'", TextView.class);
        holder.mTagTrail = Utils.findRequiredViewAsType(source, R.id.motor_info_tag_trail, "field 'mTagTrail'", TextView.class);
    }

    @Override
    public void unbind() {
        MotorStyleInfoVH holder = this.holder;
        // A second unbind throws, because the first one has already set the holder reference to
        // null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mImagePic = null;
        holder.mTextName = null;
        holder.mTextPrice = null;
        holder.mTagTrail = null;
    }
}
