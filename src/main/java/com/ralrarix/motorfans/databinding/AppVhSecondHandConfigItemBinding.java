/*
 * Declares the binding type for a single key/value configuration row. It holds the row's vo and
 * view holder as bindable variables with getters and abstract setters for the concrete class. The
 * static inflate and bind overloads resolve the app_vh_second_hand_config_item layout and cast the
 * result to this type.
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
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhSecondHandConfigItemBinding extends ViewDataBinding {
    /**
     * Protected so the concrete binding reads it directly when writing the key and value texts.
     */
    @Bindable
    protected SecondHandConfigItemVO2 mVo;

    @Bindable
    protected DataBindingViewHolder mVh;

    /**
     * The row exposes no views as public fields, so the constructor takes only the component, root
     * and local field count.
     */
    protected AppVhSecondHandConfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVo(@Nullable SecondHandConfigItemVO2 Vo);

    @Nullable
    public SecondHandConfigItemVO2 getVo() {
        return mVo;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @NonNull
    public static AppVhSecondHandConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhSecondHandConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppVhSecondHandConfigItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_second_hand_config_item, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhSecondHandConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhSecondHandConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller decides where the row goes.
        return (AppVhSecondHandConfigItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_second_hand_config_item, null, false, component);
    }

    /**
     * The view must be the root of an app_vh_second_hand_config_item layout, since the result is
     * cast to this type.
     */
    public static AppVhSecondHandConfigItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhSecondHandConfigItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppVhSecondHandConfigItemBinding) bind(component, view, R.layout.app_vh_second_hand_config_item);
    }
}
