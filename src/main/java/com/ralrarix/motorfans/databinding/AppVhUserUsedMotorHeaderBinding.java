/*
 * Declares the typed binding for the used-motor list head. It holds the two views the subclass
 * finds by id and four bindable variables. Each variable has a getter that returns the stored
 * field and an abstract setter, and the subclass decides which setters trigger a rebind.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderItemInteract;
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserUsedMotorHeaderVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Binding of app_vh_user_used_motor_header: the head of the seller's used-motor
 * list, in the list and as its pinned copy.
 */
public abstract class AppVhUserUsedMotorHeaderBinding extends ViewDataBinding {
    /**
     * The subclass shows or hides this entry from the vo and sends its taps to the item interact.
     */
    @NonNull
    public final RelativeLayout rlSeemShop;
    /**
     * The subclass routes taps on this text to the interact's refresh callback.
     */
    @NonNull
    public final TextView tvRefreshAll;

    @Bindable
    protected BuryPointContext mBp;
    @Bindable
    protected UserUsedMotorHeaderItemInteract mItemInteract;
    @Bindable
    protected DataBindingViewHolder mVh;
    @Bindable
    protected UserUsedMotorHeaderVO2 mVo;

    /**
     * The subclass has already found these views and passes them in the order of its id table: the
     * shop entry from index 1, the refresh text from index 2.
     */
    protected AppVhUserUsedMotorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RelativeLayout rlSeemShop, TextView tvRefreshAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlSeemShop = rlSeemShop;
        this.tvRefreshAll = tvRefreshAll;
    }

    public abstract void setBp(@Nullable BuryPointContext bp);

    /**
     * Each getter returns null until its setter has run.
     */
    @Nullable
    public BuryPointContext getBp() {
        return mBp;
    }

    public abstract void setItemInteract(@Nullable UserUsedMotorHeaderItemInteract itemInteract);

    @Nullable
    public UserUsedMotorHeaderItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public abstract void setVo(@Nullable UserUsedMotorHeaderVO2 vo);

    @Nullable
    public UserUsedMotorHeaderVO2 getVo() {
        return mVo;
    }
}
