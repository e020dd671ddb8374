/*
 * Concrete binding for the sale subsidy row. It shows the subsidy string as-is, plus two prices
 * formatted through Transformation.getPriceStr: the price minus the subsidy, and the original
 * price. Setting subsidyStr marks bit 0x1 and setting priceStr marks bit 0x4; each setter then
 * notifies the change and schedules a rebind, and invalidateAll sets bit 0x8. executeBindings
 * parses both strings whenever any of these bits is set, then writes only the views whose inputs
 * changed.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.util.Transformation;

public class AppVhSaleDetailSubsidyBindingImpl extends AppVhSaleDetailSubsidyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-to-index map is needed. All four slots are the root, the two private text views
        // and vOriginalPriceTV, each found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AppVhSaleDetailSubsidyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppVhSaleDetailSubsidyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // vOriginalPriceTV sits in slot 3 and becomes the public base-class field. Slots 1 and 2
        // stay private here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.vOriginalPriceTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces every view in executeBindings to be written.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is exactly a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setSubsidyStr((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgItemInteract) variable);
        }
        else if (26 == variableId) {
            setPriceStr((java.lang.String) variable);
        }
        else {
            // An unknown id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubsidyStr(@Nullable java.lang.String SubsidyStr) {
        this.mSubsidyStr = SubsidyStr;
        synchronized(this) {
            // The OR keeps a pending priceStr or full-refresh bit from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgItemInteract ItemInteract) {
        // Only stores the value, with no dirty bit and no rebind, because executeBindings never
        // reads it.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setPriceStr(@Nullable java.lang.String PriceStr) {
        this.mPriceStr = PriceStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the setters' lock means a set made during this pass is
            // bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String subsidyStr = mSubsidyStr;
        java.lang.String priceStr = mPriceStr;
        java.lang.String tvPriceDiffJavaLangStringVPriceTV = null;
        java.lang.String tvPriceDiffJavaLangStringVOriginalPriceTV = null;

        // 0xD covers subsidy (0x1), price (0x4) and full refresh (0x8). Any of them recomputes the
        // difference, because the difference needs both inputs.
        long dirtyFlagsAny = dirtyFlags & 0XD;

        if (dirtyFlagsAny != 0) {
            // Both strings are parsed on every such pass, even when only one changed, so both must
            // hold decimal numbers before a rebind runs.
            java.lang.Double subsidyVal = java.lang.Double.valueOf(subsidyStr);
            // Example: price 12000 and subsidy 1500 give 12000.0 - 1500.0 = 10500.0, passed to
            // getPriceStr as 10500. intValue drops any fraction, so 9999.9 minus 0 gives 9999.
            java.lang.Double priceVal = java.lang.Double.valueOf(priceStr);
            // read priceVal - subsidyVal
            java.lang.Double priceMath = ViewDataBinding.safeUnbox(priceVal) - ViewDataBinding.safeUnbox(subsidyVal);
            // read Transformation.getPriceStr(priceMath.intValue())
            tvPriceDiffJavaLangStringVPriceTV = Transformation.getPriceStr(priceMath != null ? priceMath.intValue() : 0);
            // 0xC covers only price and full refresh. A subsidy-only change leaves the original
            // price text alone, because that text depends on priceStr alone.
            if ((dirtyFlags & 0xCL) != 0) {
                // read Transformation.getPriceStr(priceVal.intValue())
                tvPriceDiffJavaLangStringVOriginalPriceTV = Transformation.getPriceStr(priceVal != null ? priceVal.intValue() : 0);
            }
        }
        // 0x9 is subsidy or full refresh. The subsidy text is shown raw, with no formatting.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subsidyStr);
        }
        // The difference view is written on the same bits that trigger the parse, so it never
        // shows a stale result.
        if (dirtyFlagsAny != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tvPriceDiffJavaLangStringVPriceTV);
        }
        // Same 0xC test as the computation, so the variable is only read when it was filled.
        if ((dirtyFlags & 0xCL) != 0) {
            TextViewBindingAdapter.setText(this.vOriginalPriceTV, tvPriceDiffJavaLangStringVOriginalPriceTV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): subsidyStr
        flag 2 (0x4L): priceStr
        flag 3 (0x8L): null
    flag mapping end*/
}
