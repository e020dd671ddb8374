package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceVO2;

/**
 * Binding for R.layout.app_vh_r_m_time_and_price. It exposes the three views and three variables
 * that item code needs. Values go in through the setters, which only the subclass implements, and
 * not by writing the public fields.
 */
public abstract class AppVhRMTimeAndPriceBinding
        extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;
    /**
     * Typed as ImageView despite the tv prefix, so TextView setters cannot be used on it.
     */
    @NonNull
    public final ImageView tvGang;
    @NonNull
    public final TextView tvPrice;
    @Bindable
    public RMTimeAndPriceItemInteract mItemInteract;
    @Bindable
    public DataBindingViewHolder mVh;
    @Bindable
    public RMTimeAndPriceVO2 mVo;

    /**
     * Uses the default binding component. Inflates with no parent, so the root gets no layout
     * params from a parent.
     */
    @NonNull
    public static AppVhRMTimeAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhRMTimeAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and attachToRoot false: the caller must add the returned root to a parent. The
        // cast holds only while this layout id maps to this binding class.
        return (AppVhRMTimeAndPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_r_m_time_and_price, null, false, bindingComponent);
    }

    @NonNull
    public static AppVhRMTimeAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhRMTimeAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AppVhRMTimeAndPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_r_m_time_and_price, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of app_vh_r_m_time_and_price, or the cast in the overload below
     * fails.
     */
    public static AppVhRMTimeAndPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhRMTimeAndPriceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppVhRMTimeAndPriceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_vh_r_m_time_and_price);
    }

    @Nullable
    public RMTimeAndPriceItemInteract getItemInteract() {
        return mItemInteract;
    }

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @Nullable
    public RMTimeAndPriceVO2 getVo() {
        return mVo;
    }

    /**
     * Sets the mItemInteract variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param ItemInteract the new value for mItemInteract
     */
    public abstract void setItemInteract(@Nullable RMTimeAndPriceItemInteract ItemInteract);

    /**
     * Sets the mVh variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param Vh the new value for mVh
     */
    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    /**
     * Sets the mVo variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param Vo the new value for mVo
     */
    public abstract void setVo(@Nullable RMTimeAndPriceVO2 Vo);

    /**
     * localFieldCount is the number of observable slots the binding watches. The subclass passes
     * 0.
     */
    public AppVhRMTimeAndPriceBinding(Object bindingComponent, View root, int localFieldCount,
        TextView tvDate, ImageView tvGang, TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
        this.tvGang = tvGang;
        this.tvPrice = tvPrice;
    }

}
