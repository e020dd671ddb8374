/*
 * Declares the typed data binding for a feed row that holds a moment's circle list. It exposes the
 * RecyclerView, keeps the vo, itemInteract and vh values behind getters, and offers static inflate
 * and bind entry points. Every entry point ends in a ViewDataBinding call with the layout id,
 * which yields the implementation subclass. The abstract setters are filled in by that subclass.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleFromItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleFromVO2;

/**
 * Binding for app_vh_feed_moment_circle_from: the list of a moment's circles (vhFeedMomentCircles),
 * with the vo, itemInteract and vh variables.
 */
public abstract class AppVhFeedMomentCircleFromBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the view mapped under vh_feed_moment_circles and never
     * reassigned.
     */
    @NonNull
    public final RecyclerView vhFeedMomentCircles;

    @Bindable
    protected FeedMomentCircleFromItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected FeedMomentCircleFromVO2 mVo;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected AppVhFeedMomentCircleFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView vhFeedMomentCircles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vhFeedMomentCircles = vhFeedMomentCircles;
    }

    public FeedMomentCircleFromVO2 getVo() {
        return mVo;
    }

    public FeedMomentCircleFromItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @NonNull
    public static AppVhFeedMomentCircleFromBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with the component set through DataBindingUtil.setDefaultComponent, which is
        // null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentCircleFromBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for that layout.
        return ViewDataBinding.<AppVhFeedMomentCircleFromBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_circle_from, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhFeedMomentCircleFromBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the layout root's own layout params, so whoever adds
        // the view must supply them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentCircleFromBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AppVhFeedMomentCircleFromBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_circle_from, null, false, component);
    }

    public static AppVhFeedMomentCircleFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhFeedMomentCircleFromBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from app_vh_feed_moment_circle_from.
        return (AppVhFeedMomentCircleFromBinding)bind(component, view, R.layout.app_vh_feed_moment_circle_from);
    }

    /**
     * In the implementation, vo is the only variable whose value changes a view; itemInteract and
     * vh are just stored.
     */
    public abstract void setVo(@Nullable FeedMomentCircleFromVO2 Vo);

    public abstract void setItemInteract(@Nullable FeedMomentCircleFromItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);
}
