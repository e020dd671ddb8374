/*
 * Declares the recommended-circles row binding. It holds the "more" TextView and the pages
 * LinearLayout as final fields, plus itemInteract and vh as public @Bindable fields written by the
 * abstract setters. No static inflate or bind helpers are declared here.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemInteract;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVH2;

/**
 * Binding of app_vh_feed_rc (the recommended-circles row of FeedRcVHCreator): "more" goes to
 * mItemInteract; the holder (mVh) fills the pages.
 */
public abstract class AppVhFeedRcBinding extends ViewDataBinding {
    @NonNull
    public final TextView vhFeedRcMore;

    @NonNull
    public final LinearLayout vhFeedRcPages;

    /**
     * Public, so it can be read or written directly without the setter; the implementation's click
     * handler reads this field when "more" is tapped.
     */
    @Bindable
    public FeedRcItemInteract mItemInteract;

    @Bindable
    public FeedRcVH2 mVh;

    /**
     * The views come from the implementation's bindings array, which passes 0 for
     * _localFieldCount.
     */
    protected AppVhFeedRcBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView vhFeedRcMore, LinearLayout vhFeedRcPages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vhFeedRcMore = vhFeedRcMore;
        this.vhFeedRcPages = vhFeedRcPages;
    }

    /**
     * The implementation only stores the value; no rebind follows.
     */
    public abstract void setItemInteract(@Nullable FeedRcItemInteract itemInteract);

    @Nullable
    public FeedRcItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable FeedRcVH2 vh);

    @Nullable
    public FeedRcVH2 getVh() {
        return mVh;
    }
}
