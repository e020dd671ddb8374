/*
 * Declares the data binding for app_vh_motor_video_book_item, with three bindable variables: a
 * MotorVideoBookItemWidgetVO2, its item interaction handler and the DataBindingViewHolder showing
 * the row. Every inflate overload and bind ends in a ViewDataBinding helper given
 * R.layout.app_vh_motor_video_book_item, which returns the generated subclass. The setters are
 * abstract and left to that subclass, and the getters return the protected fields it writes.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vovh.MotorVideoBookItemWidgetItemInteract;
import com.ralrarix.motorfans.cars.vovh.MotorVideoBookItemWidgetVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhMotorVideoBookItemBinding extends ViewDataBinding {

    @Bindable
    protected MotorVideoBookItemWidgetVO2 mVo;

    @Bindable
    protected MotorVideoBookItemWidgetItemInteract mItemInteract;

    @Bindable
    protected DataBindingViewHolder mVh;

    protected AppVhMotorVideoBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVo(@Nullable MotorVideoBookItemWidgetVO2 vo);

    @Nullable
    public MotorVideoBookItemWidgetVO2 getVo() {
        return mVo;
    }

    public abstract void setItemInteract(@Nullable MotorVideoBookItemWidgetItemInteract itemInteract);

    @Nullable
    public MotorVideoBookItemWidgetItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    /**
     * Passes the default component along. With attachToRoot false the view is only given root's
     * layout params; with true it is also added to root.
     */
    @NonNull
    public static AppVhMotorVideoBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMotorVideoBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppVhMotorVideoBookItemBinding>inflateInternal(inflater, R.layout.app_vh_motor_video_book_item, root, attachToRoot, component);
    }

    /**
     * Creates the view with no parent, so its layout params are set later by whoever adds it to a
     * container.
     */
    @NonNull
    public static AppVhMotorVideoBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMotorVideoBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AppVhMotorVideoBookItemBinding>inflateInternal(inflater, R.layout.app_vh_motor_video_book_item, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout rather than creating a new one.
     */
    public static AppVhMotorVideoBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhMotorVideoBookItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppVhMotorVideoBookItemBinding)bind(component, view, R.layout.app_vh_motor_video_book_item);
    }
}
