/*
 * Declares the video album row binding: one RecyclerView for the videos and three values, vo,
 * itemInteract and vh. Each value has an abstract setter and a nullable getter that returns the
 * protected field. No inflate or bind helpers are declared here.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.cars.vovh.MotorVideobookColltionVH2ItemInteract;
import com.ralrarix.motorfans.cars.vovh.MotorVideobookColltionVH2VO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

/**
 * Binding of app_vh_motor_videobook_colltion_v_h2 (a model's video album row,
 * MotorVideobookColltionVH2VHCreator): the videos' list and the row's vo, itemInteract and vh.
 */
public abstract class AppVhMotorVideobookColltionVH2Binding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view mapped at index 1.
     */
    @NonNull
    public final RecyclerView videobookRecycler;

    /**
     * The fields are protected so that only the implementation's setters write them.
     */
    @Bindable
    protected MotorVideobookColltionVH2VO2 mVo;

    @Bindable
    protected MotorVideobookColltionVH2ItemInteract mItemInteract;

    @Bindable
    protected DataBindingViewHolder mVh;

    /**
     * The implementation passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected AppVhMotorVideobookColltionVH2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView videobookRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videobookRecycler = videobookRecycler;
    }

    /**
     * In the implementation this only stores vo; nothing is re-rendered.
     */
    public abstract void setVo(@Nullable MotorVideobookColltionVH2VO2 vo);

    @Nullable
    public MotorVideobookColltionVH2VO2 getVo() {
        return mVo;
    }

    public abstract void setItemInteract(@Nullable MotorVideobookColltionVH2ItemInteract itemInteract);

    @Nullable
    public MotorVideobookColltionVH2ItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }
}
