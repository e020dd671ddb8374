/*
 * Declares the binding for the app_vh_feed_v2_multi_image layout, with four variables: a
 * FeedMomentImageVO2, a FeedMomentImageItemInteract, a DataBindingViewHolder and a
 * BuryPointContext. It also exposes the layout's NineImageSetView of ImageEntity items as a public
 * final field, which the subclass constructor passes in. Callers can therefore reach that view
 * directly, without going through a variable. inflate creates the binding from the layout and bind
 * attaches it to an existing view. Values reach the protected fields through the four abstract
 * setters, and the getters return what those setters stored.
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
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2;
import com.ralrarix.motorfans.view.nineimg.NineImageSetView;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class AppVhFeedV2MultiImageBinding extends ViewDataBinding {
    /**
     * Holds a BuryPointContext for the subclass to use. It is the one variable here that the
     * circle, ride and zone bindings do not have.
     */
    @Bindable
    protected BuryPointContext mBp;
    @Bindable
    protected FeedMomentImageItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected FeedMomentImageVO2 mVo;
    /**
     * Assigned once in the constructor and final, so it refers to the same view for the binding's
     * whole life.
     */
    @NonNull
    public final NineImageSetView<com.ralrarix.motorfans.entity.base.ImageEntity> multiImg;

    /**
     * Beyond the common arguments, a subclass must supply the NineImageSetView found in the
     * inflated layout.
     */
    protected AppVhFeedV2MultiImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NineImageSetView<com.ralrarix.motorfans.entity.base.ImageEntity> multiImg) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is set right after the ViewDataBinding constructor, before any caller can read
        // it.
        this.multiImg = multiImg;
    }

    public FeedMomentImageVO2 getVo() {
        return mVo;
    }

    public FeedMomentImageItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    /**
     * Returns null until setBp has been called.
     */
    public BuryPointContext getBp() {
        return mBp;
    }

    @NonNull
    public static AppVhFeedV2MultiImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedV2MultiImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root.
        return ViewDataBinding.<AppVhFeedV2MultiImageBinding>inflateInternal(inflater, R.layout.app_vh_feed_v2_multi_image, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhFeedV2MultiImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedV2MultiImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root must be added to a container by the caller.
        return ViewDataBinding.<AppVhFeedV2MultiImageBinding>inflateInternal(inflater, R.layout.app_vh_feed_v2_multi_image, null, false, component);
    }

    public static AppVhFeedV2MultiImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhFeedV2MultiImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from app_vh_feed_v2_multi_image.
        return (AppVhFeedV2MultiImageBinding)bind(component, view, R.layout.app_vh_feed_v2_multi_image);
    }

    public abstract void setVo(@Nullable FeedMomentImageVO2 Vo);

    public abstract void setItemInteract(@Nullable FeedMomentImageItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    /**
     * Abstract like the other setters; what a set value triggers depends on the subclass.
     */
    public abstract void setBp(@Nullable BuryPointContext Bp);
}
