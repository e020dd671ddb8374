/*
 * Declares the comment row's typed binding: three bindable variables with getters and abstract
 * setters, and static inflate and bind entry points for R.layout.app_vh_feed_moment_action_item.
 * Each short overload fills in DataBindingUtil's default component and delegates to the deprecated
 * overload that takes a component explicitly. No view fields are declared, because the row's root
 * is its only bound view.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionRecycleItemInteract;

/**
 * Binding for app_vh_feed_moment_action_item (a comment under a moment): the vo, itemInteract and
 * vh variables.
 */
public abstract class AppVhFeedMomentActionItemBinding extends ViewDataBinding {
    @Bindable
    protected FeedMomentActionRecycleItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected FeedMomentActionItemVO2 mVo;

    /**
     * Passes no views; the subclass keeps its root view itself.
     */
    protected AppVhFeedMomentActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public FeedMomentActionItemVO2 getVo() {
        return mVo;
    }

    public FeedMomentActionRecycleItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @NonNull
    public static AppVhFeedMomentActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding. With attachToRoot false,
        // root only supplies layout params.
        return ViewDataBinding.<AppVhFeedMomentActionItemBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_action_item, root, attachToRoot, component);
    }

    @NonNull
    public static AppVhFeedMomentActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component shortcut for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppVhFeedMomentActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned unattached and its root
        // layout params are not resolved against any parent.
        return ViewDataBinding.<AppVhFeedMomentActionItemBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_action_item, null, false, component);
    }

    public static AppVhFeedMomentActionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhFeedMomentActionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind builds or finds the binding for a view inflated from this layout, and the cast
        // narrows the result to this class.
        return (AppVhFeedMomentActionItemBinding)bind(component, view, R.layout.app_vh_feed_moment_action_item);
    }

    /**
     * In the Impl, the vo and itemInteract setters set dirty bits and notify observers, while the
     * vh setter only stores its value.
     */
    public abstract void setVo(@Nullable FeedMomentActionItemVO2 Vo);

    public abstract void setItemInteract(@Nullable FeedMomentActionRecycleItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);
}
