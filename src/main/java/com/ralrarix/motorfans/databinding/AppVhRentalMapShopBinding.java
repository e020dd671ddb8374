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
import com.ralrarix.motorfans.modules.rentalmotor.location.RentalMapShopItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.location.RentalMapShopVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Binding for R.layout.app_vh_rental_map_shop. No views are exposed; they are reached only inside
 * the subclass. There are four variables, including a tracking context in mBp.
 */
public abstract class AppVhRentalMapShopBinding
        extends ViewDataBinding {
    @Bindable
    public BuryPointContext mBp;
    @Bindable
    public RentalMapShopItemInteract mItemInteract;
    @Bindable
    public DataBindingViewHolder mVh;
    @Bindable
    public RentalMapShopVO2 mVo;

    @NonNull
    public static AppVhRentalMapShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhRentalMapShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and attachToRoot false: the caller must attach the returned root. The cast
        // holds only while this layout id maps to this class.
        return (AppVhRentalMapShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_rental_map_shop, null, false, bindingComponent);
    }

    @NonNull
    public static AppVhRentalMapShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhRentalMapShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AppVhRentalMapShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_rental_map_shop, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of app_vh_rental_map_shop, or the cast fails.
     */
    public static AppVhRentalMapShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhRentalMapShopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppVhRentalMapShopBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_vh_rental_map_shop);
    }

    @Nullable
    public BuryPointContext getBp() {
        return mBp;
    }

    @Nullable
    public RentalMapShopItemInteract getItemInteract() {
        return mItemInteract;
    }

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @Nullable
    public RentalMapShopVO2 getVo() {
        return mVo;
    }

    /**
     * Sets the mBp variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param Bp the new value for mBp
     */
    public abstract void setBp(@Nullable BuryPointContext Bp);

    /**
     * Sets the mItemInteract variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param ItemInteract the new value for mItemInteract
     */
    public abstract void setItemInteract(@Nullable RentalMapShopItemInteract ItemInteract);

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
    public abstract void setVo(@Nullable RentalMapShopVO2 Vo);

    /**
     * Takes no view arguments because the layout exposes no views by id. The subclass passes
     * localFieldCount 0.
     */
    public AppVhRentalMapShopBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }

}
