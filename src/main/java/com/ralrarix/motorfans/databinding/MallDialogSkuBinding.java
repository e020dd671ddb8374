/*
 * Looks up fifteen views of the SKU bottom sheet by id on the root in its own constructor, instead
 * of receiving them from a subclass, and keeps the entity variable for the implementing class to
 * bind. The entity setter is abstract, so the subclass both stores the bean and schedules a
 * rebind, while the getter returns whatever was last set, or null.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean;

/** Binding of res/layout/mall_dialog_sku.xml, the SKU bottom sheet of a good; variable: entity. */
public abstract class MallDialogSkuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vSkuIV;
    @NonNull
    public final ImageView vCloseIV;
    @NonNull
    public final TextView vSkuTitleTV;
    @NonNull
    public final TextView vPriceTV;
    @NonNull
    public final TextView vCouponPriceHintTV;
    @NonNull
    public final View vCouponRL;
    @NonNull
    public final TextView vCouponTV;
    @NonNull
    public final TextView vMallItemEnergyTV;
    @NonNull
    public final TextView vOriginPriceTV;
    @NonNull
    public final RecyclerView vSkuRV;
    @NonNull
    public final TextView vOrderTV;
    @NonNull
    public final View vRemitAmountLL;
    @NonNull
    public final View vTaoBaoOriginHintInfo;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView textCompare;

    /**
     * Protected so that the implementing class can assign it in setEntity and read it in
     * executeBindings.
     */
    @Nullable
    protected GoodDetailBean mEntity;

    /**
     * The local field count goes straight to the base class; the implementing class passes 0
     * because it observes nothing.
     */
    protected MallDialogSkuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Each lookup needs the root to contain that id; findViewById returns null otherwise, and
        // the @NonNull marks do not prevent that.
        vSkuIV = root.findViewById(com.ralrarix.motorfans.R.id.vSkuIV);
        vCloseIV = root.findViewById(com.ralrarix.motorfans.R.id.vCloseIV);
        vSkuTitleTV = root.findViewById(com.ralrarix.motorfans.R.id.vSkuTitleTV);
        vPriceTV = root.findViewById(com.ralrarix.motorfans.R.id.vPriceTV);
        vCouponPriceHintTV = root.findViewById(com.ralrarix.motorfans.R.id.vCouponPriceHintTV);
        vCouponRL = root.findViewById(com.ralrarix.motorfans.R.id.vCouponRL);
        vCouponTV = root.findViewById(com.ralrarix.motorfans.R.id.vCouponTV);
        vMallItemEnergyTV = root.findViewById(com.ralrarix.motorfans.R.id.vMallItemEnergyTV);
        vOriginPriceTV = root.findViewById(com.ralrarix.motorfans.R.id.vOriginPriceTV);
        vSkuRV = root.findViewById(com.ralrarix.motorfans.R.id.vSkuRV);
        vOrderTV = root.findViewById(com.ralrarix.motorfans.R.id.vOrderTV);
        vRemitAmountLL = root.findViewById(com.ralrarix.motorfans.R.id.vRemitAmountLL);
        vTaoBaoOriginHintInfo = root.findViewById(com.ralrarix.motorfans.R.id.vTaoBaoOriginHintInfo);
        tvTip = root.findViewById(com.ralrarix.motorfans.R.id.tvTip);
        textCompare = root.findViewById(com.ralrarix.motorfans.R.id.textCompare);
    }

    /**
     * The implementing class stores the bean, sets its dirty bit and requests a rebind; null is
     * allowed and blanks the title.
     */
    public abstract void setEntity(@Nullable GoodDetailBean entity);

    @Nullable
    public GoodDetailBean getEntity() {
        return mEntity;
    }
}
