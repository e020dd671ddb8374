/*
 * Abstract base for the binding of the app_vh_mall_complex_banner layout. It keeps a container,
 * four image views and three bindable variables (item interaction, view holder and view object),
 * with getters and abstract setters. Unlike the column detail and sku select bases, it has no bp
 * variable. The static inflate and bind overloads all resolve to inflateInternal or bind with this
 * layout id, adding the default component when none is passed.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerItemInteract;
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerVO2;

/**
 * Base class for a binding that inflates the layout app_vh_mall_complex_banner.
 */
public abstract class AppVhMallComplexBannerBinding extends ViewDataBinding {
    /**
     * The container; the subclass passes the root view, slot 0 of its bindings array, in here.
     */
    @NonNull
    public final RelativeLayout imageContainer;

    /**
     * The four image views are set once in the constructor and never change.
     */
    @NonNull
    public final AppCompatImageView imageLb;

    @NonNull
    public final AppCompatImageView imageLt;

    @NonNull
    public final AppCompatImageView imageRb;

    @NonNull
    public final AppCompatImageView imageRt;

    /**
     * Public fields so the subclass setters can assign them; the getters return whatever was last
     * set, null included.
     */
    @Bindable
    public MallComplexBannerItemInteract mItemInteract;

    @Bindable
    public DataBindingViewHolder mVh;

    @Bindable
    public MallComplexBannerVO2 mVo;
    /**
     * The image views arrive in the order lb, lt, rb, rt, and the subclass must match that order
     * when reading its bindings array.
     */
    public AppVhMallComplexBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout imageContainer, AppCompatImageView imageLb, AppCompatImageView imageLt
            , AppCompatImageView imageRb, AppCompatImageView imageRt
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContainer = imageContainer;
        this.imageLb = imageLb;
        this.imageLt = imageLt;
        this.imageRb = imageRb;
        this.imageRt = imageRt;
    }

    @Nullable
    public MallComplexBannerItemInteract getItemInteract() {
        return mItemInteract;
    }

    /**
     * Abstract; the subclass decides whether setting it schedules a rebind.
     */
    public abstract void setItemInteract(@Nullable MallComplexBannerItemInteract ItemInteract);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    @Nullable
    public MallComplexBannerVO2 getVo() {
        return mVo;
    }

    public abstract void setVo(@Nullable MallComplexBannerVO2 Vo);

    @NonNull
    public static AppVhMallComplexBannerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppVhMallComplexBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AppVhMallComplexBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMallComplexBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params, and attachToRoot decides whether the new view is added to it.
        return ViewDataBinding.<AppVhMallComplexBannerBinding>inflateInternal(inflater, R.layout.app_vh_mall_complex_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppVhMallComplexBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<AppVhMallComplexBannerBinding>inflateInternal(inflater, R.layout.app_vh_mall_complex_banner, null, false, component);
    }

    @Deprecated
    public static AppVhMallComplexBannerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view of this layout and narrows the result to this type.
        return (AppVhMallComplexBannerBinding)bind(component, view, R.layout.app_vh_mall_complex_banner);
    }
}
