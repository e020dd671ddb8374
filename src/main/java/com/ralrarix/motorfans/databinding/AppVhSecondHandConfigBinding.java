/*
 * Declares the binding type for the second-hand configuration row. It holds the row's vo, item
 * interact and view holder as bindable variables with getters, and exposes the row's RecyclerView,
 * while the concrete binding class supplies the setters. The static inflate and bind methods all
 * resolve the app_vh_second_hand_config layout and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemInteract;
import com.ralrarix.motorfans.cars.second.vh.SecondHandConfigVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

public abstract class AppVhSecondHandConfigBinding extends ViewDataBinding {
    /**
     * Protected so the concrete binding reads these directly in executeBindings and its click
     * handler; outside code uses the getters.
     */
    @Bindable
    protected SecondHandConfigVO2 mVo;

    @Bindable
    protected SecondHandConfigItemInteract mItemInteract;

    @Bindable
    protected DataBindingViewHolder mVh;

    /**
     * Set once in the constructor from the mapped views and final afterwards.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerview;

    protected AppVhSecondHandConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    public abstract void setVo(@Nullable SecondHandConfigVO2 Vo);

    @Nullable
    public SecondHandConfigVO2 getVo() {
        return mVo;
    }

    public abstract void setItemInteract(@Nullable SecondHandConfigItemInteract ItemInteract);

    @Nullable
    public SecondHandConfigItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @NonNull
    public static AppVhSecondHandConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhSecondHandConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppVhSecondHandConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_second_hand_config, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhSecondHandConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhSecondHandConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to add the row to a
        // container.
        return (AppVhSecondHandConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_second_hand_config, null, false, component);
    }

    /**
     * Wraps an already inflated view, which must be the root of app_vh_second_hand_config since
     * the result is cast to this type.
     */
    public static AppVhSecondHandConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhSecondHandConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppVhSecondHandConfigBinding) bind(component, view, R.layout.app_vh_second_hand_config);
    }
}
