/*
 * Declares the typed binding for a moment card's video area. Four views found by id are exposed as
 * public final fields. The vo, vh and itemInteract values are stored by the implementation's
 * setters and read back through getters. The static inflate and bind methods both go through
 * ViewDataBinding with app_vh_feed_moment_video and the default binding component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2;

/**
 * Binding of res/layout/app_vh_feed_moment_video.xml, the video of a moment card: its frame, cover,
 * blurred backdrop and length. The cell (ZoneFeedMomentVideoVHCreator) sizes and fills them.
 */
public abstract class AppVhFeedMomentVideoBinding extends ViewDataBinding {
    /**
     * The implementation stores this without triggering a rebind, so readers get whatever was last
     * set.
     */
    @Bindable
    protected FeedMomentVideoVO2 mVo;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected FeedMomentVideoItemInteract mItemInteract;
    /**
     * All four views are assigned once in the constructor and stay the same for the binding's
     * life.
     */
    @NonNull
    public final FrameLayout feedVideo;
    @NonNull
    public final ImageView feedVideoBlur;
    @NonNull
    public final ImageView feedMomentVideoIv;
    @NonNull
    public final TextView feedVideoMainItemDuration;

    /**
     * _localFieldCount counts the observable fields tracked; the implementation passes 0.
     */
    protected AppVhFeedMomentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout feedVideo, ImageView feedVideoBlur, ImageView feedMomentVideoIv, TextView feedVideoMainItemDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedVideo = feedVideo;
        this.feedVideoBlur = feedVideoBlur;
        this.feedMomentVideoIv = feedMomentVideoIv;
        this.feedVideoMainItemDuration = feedVideoMainItemDuration;
    }

    public FeedMomentVideoVO2 getVo() {
        return mVo;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public FeedMomentVideoItemInteract getItemInteract() {
        return mItemInteract;
    }

    @NonNull
    public static AppVhFeedMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null here; the inflated root then gets no layout params from a parent, and
        // attachToRoot has nothing to attach to.
        return ViewDataBinding.<AppVhFeedMomentVideoBinding>inflateInternal(inflater, R.layout.app_vh_feed_moment_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppVhFeedMomentVideoBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from app_vh_feed_moment_video.
        return (AppVhFeedMomentVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_vh_feed_moment_video);
    }

    /**
     * Setters of this type only keep values; the implementation binds no expression to the views.
     */
    public abstract void setVo(@Nullable FeedMomentVideoVO2 Vo);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    public abstract void setItemInteract(@Nullable FeedMomentVideoItemInteract ItemInteract);
}
