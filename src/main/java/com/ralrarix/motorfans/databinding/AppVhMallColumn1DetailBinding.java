/*
 * Abstract base for the binding of the app_vh_mall_column1_detail layout. It holds the layout's
 * RecyclerView and four bindable variables, provides getters, and leaves each setter to a
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, and uses the default component when none is given.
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
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailItemInteract;
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Base class for a binding that inflates the layout app_vh_mall_column1_detail.
 */
public abstract class AppVhMallColumn1DetailBinding extends ViewDataBinding {
    /**
     * A final view reference, filled once by the subclass constructor from its mapped bindings
     * array.
     */
    @NonNull
    public final RecyclerView rv;

    @Bindable
    public BuryPointContext mBp;

    @Bindable
    public MallColumn1DetailItemInteract mItemInteract;

    @Bindable
    public DataBindingViewHolder mVh;

    @Bindable
    public MallColumn1DetailVO2 mVo;
    /**
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public AppVhMallColumn1DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rv
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @Nullable
    public BuryPointContext getBp() {
        return mBp;
    }

    /**
     * Abstract, so each subclass decides whether setting it marks the binding dirty.
     */
    public abstract void setBp(@Nullable BuryPointContext Bp);

    @Nullable
    public MallColumn1DetailItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setItemInteract(@Nullable MallColumn1DetailItemInteract ItemInteract);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    @Nullable
    public MallColumn1DetailVO2 getVo() {
        return mVo;
    }

    public abstract void setVo(@Nullable MallColumn1DetailVO2 Vo);

    @NonNull
    public static AppVhMallColumn1DetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppVhMallColumn1DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static AppVhMallColumn1DetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMallColumn1DetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and attachToRoot decides whether the new view is added to
        // it.
        return ViewDataBinding.<AppVhMallColumn1DetailBinding>inflateInternal(inflater, R.layout.app_vh_mall_column1_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppVhMallColumn1DetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without parent
        // layout params.
        return ViewDataBinding.<AppVhMallColumn1DetailBinding>inflateInternal(inflater, R.layout.app_vh_mall_column1_detail, null, false, component);
    }

    @Deprecated
    public static AppVhMallColumn1DetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the base class's result to this type.
        return (AppVhMallColumn1DetailBinding)bind(component, view, R.layout.app_vh_mall_column1_detail);
    }
}
