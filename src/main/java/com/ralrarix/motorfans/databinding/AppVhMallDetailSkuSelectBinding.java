/*
 * Abstract base for the binding of the app_vh_mall_detail_sku_select layout. It exposes a sku
 * image RecyclerView and an info TextView, plus bp, item interaction, view holder and view object
 * variables with getters and abstract setters. The static inflate and bind overloads pass this
 * layout id on to inflateInternal or bind, supplying DataBindingUtil's default component when none
 * is given.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectItemInteract;
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Base class for a binding that inflates the layout app_vh_mall_detail_sku_select.
 */
public abstract class AppVhMallDetailSkuSelectBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and final, so the reference never changes after binding.
     */
    @NonNull
    public final RecyclerView vSkuImageRV;

    @NonNull
    public final TextView vSkuInfoTV;

    @Bindable
    public BuryPointContext mBp;

    @Bindable
    public MallDetailSkuSelectItemInteract mItemInteract;

    @Bindable
    public DataBindingViewHolder mVh;

    @Bindable
    public MallDetailSkuSelectVO2 mVo;
    /**
     * The subclass passes in the views it reads from its bindings array, in this order.
     */
    public AppVhMallDetailSkuSelectBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView vSkuImageRV, TextView vSkuInfoTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vSkuImageRV = vSkuImageRV;
        this.vSkuInfoTV = vSkuInfoTV;
    }

    @Nullable
    public BuryPointContext getBp() {
        return mBp;
    }

    /**
     * Abstract; whether setting it triggers a rebind is up to the subclass.
     */
    public abstract void setBp(@Nullable BuryPointContext Bp);

    @Nullable
    public MallDetailSkuSelectItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setItemInteract(@Nullable MallDetailSkuSelectItemInteract ItemInteract);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    @Nullable
    public MallDetailSkuSelectVO2 getVo() {
        return mVo;
    }

    public abstract void setVo(@Nullable MallDetailSkuSelectVO2 Vo);

    @NonNull
    public static AppVhMallDetailSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for callers that do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppVhMallDetailSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from this layout; no new view is created.
     */
    public static AppVhMallDetailSkuSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMallDetailSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and attachToRoot decides whether the new view is added to
        // it.
        return ViewDataBinding.<AppVhMallDetailSkuSelectBinding>inflateInternal(inflater, R.layout.app_vh_mall_detail_sku_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppVhMallDetailSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is returned unattached.
        return ViewDataBinding.<AppVhMallDetailSkuSelectBinding>inflateInternal(inflater, R.layout.app_vh_mall_detail_sku_select, null, false, component);
    }

    @Deprecated
    public static AppVhMallDetailSkuSelectBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the base bind result to this type.
        return (AppVhMallDetailSkuSelectBinding)bind(component, view, R.layout.app_vh_mall_detail_sku_select);
    }
}
