/*
 * Concrete binding for activity_sale_car_detail. It locates nine views under a RelativeLayout
 * root, hands them to ActivitySaleCarDetailBinding, and stores a presenter and a sale.detail View
 * without reading either in any binding expression. mapBindings fills a ten-slot array from
 * sViewsWithIds, and the private constructor casts each slot to its superclass field. Construction
 * ends with one requested rebind, whose executeBindings only clears the dirty flags.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class ActivitySaleCarDetailBindingImpl extends ActivitySaleCarDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_tel_tv, 1);
        sViewsWithIds.put(R.id.v_customer_tv, 2);
        sViewsWithIds.put(R.id.v_select_shop_tv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.fl_c_status_view, 5);
        sViewsWithIds.put(R.id.v_title_bar, 6);
        sViewsWithIds.put(R.id.v_back_iv, 7);
        sViewsWithIds.put(R.id.v_title_tv, 8);
        sViewsWithIds.put(R.id.v_topSearch, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySaleCarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine mapped ids; slot 9, v_topSearch, is the highest index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private ActivitySaleCarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. flCStatusView, the first argument, comes from slot
        // 5 (fl_c_status_view), and vTelTV comes from slot 1. A cast throws ClassCastException if
        // the layout puts a view of another type at that id.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ralrarix.motorfans.modules.carbarn.widget.SaleDetailTabLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, because hasPendingBindings only compares
                // the flags with zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 goes to setCustomView and 54 goes to setPresenter. Any other id returns
        // false, telling the caller the variable was not taken.
        if (19 == variableId) {
            setCustomView((com.ralrarix.motorfans.modules.carbarn.sale.detail.View) variable);
        }
        else if (54 == variableId) {
            setPresenter((com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomView(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.detail.View CustomView) {
        // Both setters only store the value; they leave the dirty flags alone and request no
        // rebind.
        this.mCustomView = CustomView;
    }
    @Override
    public void setPresenter(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
