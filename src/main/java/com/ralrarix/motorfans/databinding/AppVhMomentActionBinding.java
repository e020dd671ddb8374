/*
 * Declares the data binding for the layout app_vh_moment_action, which holds three bindable
 * variables: a FeedMomentActionVO2, its item interaction handler and the DataBindingViewHolder
 * that shows it. Callers either create the view through one of the inflate overloads or wrap an
 * already inflated view with bind. Each of those paths ends in a ViewDataBinding helper given
 * R.layout.app_vh_moment_action, which yields the concrete subclass. The setters are abstract, so
 * storing and rebinding are left to that subclass, while the getters here return the stored
 * fields.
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
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2;

public abstract class AppVhMomentActionBinding extends ViewDataBinding {

    @Bindable
    protected FeedMomentActionVO2 mVo;

    @Bindable
    protected FeedMomentActionItemInteract mItemInteract;

    @Bindable
    protected DataBindingViewHolder mVh;

    protected AppVhMomentActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVo(@Nullable FeedMomentActionVO2 vo);

    @Nullable
    public FeedMomentActionVO2 getVo() {
        return mVo;
    }

    public abstract void setItemInteract(@Nullable FeedMomentActionItemInteract itemInteract);

    @Nullable
    public FeedMomentActionItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    /**
     * Uses the default binding component. With attachToRoot false the new view only takes root's
     * layout params; with true it is also added to root.
     */
    @NonNull
    public static AppVhMomentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMomentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppVhMomentActionBinding>inflateInternal(inflater, R.layout.app_vh_moment_action, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout params from a
     * container.
     */
    @NonNull
    public static AppVhMomentActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhMomentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AppVhMomentActionBinding>inflateInternal(inflater, R.layout.app_vh_moment_action, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from app_vh_moment_action instead of inflating a new
     * one.
     */
    public static AppVhMomentActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhMomentActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppVhMomentActionBinding)bind(component, view, R.layout.app_vh_moment_action);
    }
}
