/*
 * Declares the binding for the app_vh_feed_moment_zone layout, with a FeedMomentZoneVO2, a
 * FeedMomentZoneItemInteract and a DataBindingViewHolder as its variables. Callers get an instance
 * from inflate, for a new view, or from bind, for a view already inflated from the same layout.
 * Both paths end in ViewDataBinding, which picks the concrete subclass for the layout id. Setters
 * are abstract, and getters return the protected fields those setters fill.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneVO2;

public abstract class AppVhFeedMomentZoneBinding extends ViewDataBinding {
    /**
     * The subclass setter announces a change to this property with notifyPropertyChanged(21).
     */
    @Bindable
    protected FeedMomentZoneItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    /**
     * The subclass reads its zone name and hint flag during a rebind.
     */
    @Bindable
    protected FeedMomentZoneVO2 mVo;

    /**
     * The zone implementation passes 0 local fields.
     */
    protected AppVhFeedMomentZoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public FeedMomentZoneVO2 getVo() {
        return mVo;
    }

    public FeedMomentZoneItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @NonNull
    public static AppVhFeedMomentZoneBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentZoneBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.app_vh_feed_moment_zone fixes which layout is inflated; attachToRoot decides
        // whether it is added to root.
        return ViewDataBinding.<AppVhFeedMomentZoneBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_zone, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhFeedMomentZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent here, so the root view is returned unattached, for the caller to add.
        return ViewDataBinding.<AppVhFeedMomentZoneBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_zone, null, false, component);
    }

    public static AppVhFeedMomentZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhFeedMomentZoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from app_vh_feed_moment_zone.
        return (AppVhFeedMomentZoneBinding)bind(component, view, R.layout.app_vh_feed_moment_zone);
    }

    /**
     * The zone implementation marks the vo bit and requests a rebind.
     */
    public abstract void setVo(@Nullable FeedMomentZoneVO2 Vo);

    public abstract void setItemInteract(@Nullable FeedMomentZoneItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);
}
