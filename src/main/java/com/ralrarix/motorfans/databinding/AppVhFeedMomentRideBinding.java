/*
 * Declares the binding for the app_vh_feed_moment_ride layout, with a FeedMomentRideVO2, a
 * FeedMomentRideItemInteract and a DataBindingViewHolder as its variables. The inflate overloads
 * without a component argument forward to the ones with one, using the default
 * DataBindingComponent. bind attaches to an already inflated view of the same layout. Values reach
 * the protected fields through the abstract setters, and the getters return whatever was last
 * stored there.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentRideItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentRideVO2;

public abstract class AppVhFeedMomentRideBinding extends ViewDataBinding {
    /**
     * The subclass fills this through setItemInteract, and getItemInteract returns it unchanged.
     */
    @Bindable
    protected FeedMomentRideItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    /**
     * The subclass stores this without scheduling any view update.
     */
    @Bindable
    protected FeedMomentRideVO2 mVo;

    /**
     * The ride implementation passes 0 here, so no observable fields are tracked.
     */
    protected AppVhFeedMomentRideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public FeedMomentRideVO2 getVo() {
        return mVo;
    }

    public FeedMomentRideItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @NonNull
    public static AppVhFeedMomentRideBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The default component keeps the simple overload usable without a DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentRideBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated root is added to root only when attachToRoot is true; root is still
        // required by the @NonNull contract.
        return ViewDataBinding.<AppVhFeedMomentRideBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_ride, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhFeedMomentRideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentRideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller places the returned root in its container itself.
        return ViewDataBinding.<AppVhFeedMomentRideBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_ride, null, false, component);
    }

    public static AppVhFeedMomentRideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhFeedMomentRideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from app_vh_feed_moment_ride.
        return (AppVhFeedMomentRideBinding)bind(component, view, R.layout.app_vh_feed_moment_ride);
    }

    /**
     * In the ride implementation this only stores the value; it does not trigger a rebind.
     */
    public abstract void setVo(@Nullable FeedMomentRideVO2 Vo);

    public abstract void setItemInteract(@Nullable FeedMomentRideItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);
}
