/*
 * Concrete binding for the ask-price layout: seventeen views are located by id and passed to the
 * base class, and no data flows into them. The public constructor asks mapBindings for an
 * eighteen-slot array, and sViewsWithIds places each id's view at a fixed slot. The private
 * constructor casts each slot into the base constructor's parameter order. The dirty-flag methods
 * follow the usual cycle of invalidate, pending check and execute, but executeBindings only resets
 * the flag.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class BottomAskPriceBindingImpl extends BottomAskPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array, running 1 through 17; slot 0 is left for
        // the root LinearLayout.
        sViewsWithIds.put(R.id.vCloseFL, 1);
        sViewsWithIds.put(R.id.vCarSelectLL, 2);
        sViewsWithIds.put(R.id.vStyleIV, 3);
        sViewsWithIds.put(R.id.vBrandTV, 4);
        sViewsWithIds.put(R.id.vCarNameTV, 5);
        sViewsWithIds.put(R.id.vPriceTV, 6);
        sViewsWithIds.put(R.id.ll_name_container, 7);
        sViewsWithIds.put(R.id.vNameET, 8);
        sViewsWithIds.put(R.id.vPhoneLL, 9);
        sViewsWithIds.put(R.id.vTeleTV, 10);
        sViewsWithIds.put(R.id.vTeleModifyTV, 11);
        sViewsWithIds.put(R.id.vCityContainerLL, 12);
        sViewsWithIds.put(R.id.vCityTV, 13);
        sViewsWithIds.put(R.id.vAgencyLL, 14);
        sViewsWithIds.put(R.id.vAgencyCntTV, 15);
        sViewsWithIds.put(R.id.vAskTV, 16);
        sViewsWithIds.put(R.id.vRuleTV, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // treat stale bit 0 as dirty
    private long mDirtyFlags = -1;

    public BottomAskPriceBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 18 covers the root plus the seventeen id-mapped views. The count must exceed the largest
        // slot used, which is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BottomAskPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by name, not in sequence. For example, the first parameter,
        // llNameContainer, reads slot 7, which the static block assigned to
        // R.id.ll_name_container.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (FrameLayout) bindings[1]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (ImageView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping has finished.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; any non-zero value makes hasPendingBindings
            // true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id and value is ignored while true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, since the local field count is 0, so no field change
        // applies.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; only the dirty flags are reset
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
