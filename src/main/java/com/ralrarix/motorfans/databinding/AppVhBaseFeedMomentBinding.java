/*
 * Declares the moment card's typed binding. It has four view fields for the author row, time,
 * follow state and content list, and four bindable variables. Static inflate and bind entry points
 * return the concrete subclass for R.layout.app_vh_base_feed_moment, and both use
 * DataBindingUtil's default component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.view.FollowStatusView;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Binding of res/layout/app_vh_base_feed_moment.xml, the moment card: the author row and the list
 * of the moment's chunks (text, pictures, labels, actions).
 */
public abstract class AppVhBaseFeedMomentBinding extends ViewDataBinding {
    /**
     * Only the setter and getter here touch mBp; the Impl's pass never reads it.
     */
    @Bindable
    protected BuryPointContext mBp;
    @Bindable
    protected BaseFeedMomentItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected BaseFeedMomentVO2 mVo;
    @NonNull
    public final MotorAuthorCertifyView2 author;
    @NonNull
    public final TextView time;
    @NonNull
    public final FollowStatusView followStatus;
    @NonNull
    public final RecyclerView rvContent;

    /**
     * The view fields come from the subclass's mapped slots 1 to 4; the root, slot 0, is kept by
     * the subclass.
     */
    protected AppVhBaseFeedMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MotorAuthorCertifyView2 author, TextView time, FollowStatusView followStatus, RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.time = time;
        this.followStatus = followStatus;
        this.rvContent = rvContent;
    }

    public BaseFeedMomentVO2 getVo() {
        return mVo;
    }

    public BaseFeedMomentItemInteract getItemInteract() {
        return mItemInteract;
    }

    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public BuryPointContext getBp() {
        return mBp;
    }

    @NonNull
    public static AppVhBaseFeedMomentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and builds its binding. With attachToRoot false,
        // root only supplies layout params and the view is not added to it.
        return ViewDataBinding.<AppVhBaseFeedMomentBinding>inflateInternal(inflater, R.layout.app_vh_base_feed_moment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppVhBaseFeedMomentBinding bind(@NonNull View view) {
        // Meant for a view already inflated from app_vh_base_feed_moment; the layout id tells bind
        // which binding to build for it.
        return (AppVhBaseFeedMomentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_vh_base_feed_moment);
    }

    /**
     * In the Impl, the vo and itemInteract setters mark the author row for rebinding, while the vh
     * and bp setters only store their value.
     */
    public abstract void setVo(@Nullable BaseFeedMomentVO2 Vo);

    public abstract void setItemInteract(@Nullable BaseFeedMomentItemInteract ItemInteract);

    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    public abstract void setBp(@Nullable BuryPointContext Bp);
}
