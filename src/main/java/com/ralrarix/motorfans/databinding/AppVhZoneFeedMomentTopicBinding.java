/*
 * Declares the typed binding for the moment-topic row: four bindable variables with getters and
 * abstract setters, plus static factories. Each inflate overload ends in inflateInternal with the
 * app_vh_zone_feed_moment_topic layout. Each bind overload ends in the library's bind for the same
 * layout. Overloads without a component argument supply DataBindingUtil's default component.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Binding for app_vh_zone_feed_moment_topic (a topic a moment is in): the vo, itemInteract, vh and
 * bp variables.
 */
public abstract class AppVhZoneFeedMomentTopicBinding extends ViewDataBinding {
    @Bindable
    protected FeedMomentCircleItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected FeedMomentCircleVO2 mVo;
    @Bindable
    protected BuryPointContext mBp;

    protected AppVhZoneFeedMomentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The getters return the stored field, which is null until the matching setter has run. Unlike
     * the setters, they carry no nullability annotation.
     */
    public FeedMomentCircleVO2 getVo() {
        return mVo;
    }

    public FeedMomentCircleItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public BuryPointContext getBp() {
        return mBp;
    }

    @NonNull
    public static AppVhZoneFeedMomentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // root is passed on as the parent; attachToRoot decides whether the inflated view is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhZoneFeedMomentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both attaching overloads end here; the type argument fixes the returned binding type.
        return ViewDataBinding.<AppVhZoneFeedMomentTopicBinding>inflateInternal(inflater, R.layout.app_vh_zone_feed_moment_topic, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhZoneFeedMomentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhZoneFeedMomentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<AppVhZoneFeedMomentTopicBinding>inflateInternal(inflater, R.layout.app_vh_zone_feed_moment_topic, null, false, component);
    }

    public static AppVhZoneFeedMomentTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhZoneFeedMomentTopicBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (AppVhZoneFeedMomentTopicBinding)bind(component, view, R.layout.app_vh_zone_feed_moment_topic);
    }

    /**
     * The subclass implements these setters and decides which of them request a rebind.
     */
    public abstract void setVo(@Nullable FeedMomentCircleVO2 Vo);

    public abstract void setItemInteract(@Nullable FeedMomentCircleItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    public abstract void setBp(@Nullable BuryPointContext Bp);
}
