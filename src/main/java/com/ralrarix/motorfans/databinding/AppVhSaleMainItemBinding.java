/*
 * Declares the binding contract for the sale main-item layout: two views exposed as public fields,
 * three bindable variables with getters, and abstract setters that a subclass implements. The
 * static inflate and bind methods resolve layout app_vh_sale_main_item through ViewDataBinding and
 * cast the result to this type. The overloads without a component pass DataBindingUtil's default
 * component.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemItemInteract;
import com.ralrarix.motorfans.modules.carbarn.vh.SaleMainItemVO2;

public abstract class AppVhSaleMainItemBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout vFlexboxLayout;
    /**
     * Subclass setters write these public fields, and the getters just return them, so each getter
     * reflects the last value assigned.
     */
    @Bindable
    public SaleMainItemItemInteract mItemInteract;
    @NonNull
    public final TextView vCarNameTV;
    @Bindable
    public DataBindingViewHolder mVh;
    @Bindable
    public SaleMainItemVO2 mVo;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * two views arrive already resolved by the subclass's view mapping.
     */
    public AppVhSaleMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView vCarNameTV
        , FlexboxLayout vFlexboxLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vCarNameTV = vCarNameTV;
        this.vFlexboxLayout = vFlexboxLayout;
    }
    //getters
    @Nullable
    public SaleMainItemItemInteract getItemInteract() {
        return mItemInteract;
    }
    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }
    @Nullable
    public SaleMainItemVO2 getVo() {
        return mVo;
    }
    //setters
    public abstract void setItemInteract(@Nullable SaleMainItemItemInteract ItemInteract);
    public abstract void setVh(@Nullable DataBindingViewHolder Vh);
    public abstract void setVo(@Nullable SaleMainItemVO2 Vo);
    @NonNull
    public static AppVhSaleMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated view to root, while
        // false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppVhSaleMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AppVhSaleMainItemBinding bind(@NonNull View view) {
        // The view passed in must already be inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppVhSaleMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppVhSaleMainItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_sale_main_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AppVhSaleMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root view gets no layout parameters
        // from a parent.
        return (AppVhSaleMainItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_sale_main_item, null, false, component);
    }
    @Deprecated
    public static AppVhSaleMainItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppVhSaleMainItemBinding) ViewDataBinding.bind(component, view, R.layout.app_vh_sale_main_item);
    }
}
