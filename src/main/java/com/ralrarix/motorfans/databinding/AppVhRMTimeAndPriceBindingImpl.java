/*
 * Binds one row of a time-and-price list. The setters store the row's value object, item handler
 * and holder, and executeBindings copies the value object's week, date and price strings into
 * three text views. Changes are tracked as bits in mDirtyFlags under the object's lock: the
 * setters and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * the bits before touching any view. Only setVo marks the row dirty, so replacing the handler or
 * holder alone never refreshes the views.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceItemInteract;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceVO2;

public class AppVhRMTimeAndPriceBindingImpl extends AppVhRMTimeAndPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view has no binding expression, so it is found by its id and placed in slot 4
        // of the five-slot array that mapBindings fills; slots 0 to 3 hold the views found through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_gang, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 0x1 means the value object changed and bit 0x8 means a full rebind; the constructor
     * replaces the initial all-ones value with 0x8 through invalidateAll.
     */
    private  long mDirtyFlags = -1L;

    public AppVhRMTimeAndPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppVhRMTimeAndPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings finds these views by their tags, and the tags are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDate.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 78, 42 and 73 route to setVo, setItemInteract and setVh; any other id returns false,
        // telling the caller this layout has no such variable.
        if (78 == variableId) {
            setVo((RMTimeAndPriceVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((RMTimeAndPriceItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable RMTimeAndPriceItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable RMTimeAndPriceVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String voWeek = null;
        String voDate = null;
        RMTimeAndPriceVO2 vo = mVo;
        String voPrice = null;

        // Mask 0x9 covers the value-object bit and the full-rebind bit. After setVo alone the
        // flags are 0x1, and 0x1 & 0x9 is nonzero, so the texts are rewritten. A null value object
        // leaves all three strings null, which clears the texts.
        if ((dirtyFlags & 0x9L) != 0) {
                if (vo != null) {
                    voWeek = vo.getWeek();
                    voDate = vo.getDate();
                    voPrice = vo.getPrice();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, voWeek);
            TextViewBindingAdapter.setText(this.tvDate, voDate);
            TextViewBindingAdapter.setText(this.tvPrice, voPrice);
        }
    }
}
