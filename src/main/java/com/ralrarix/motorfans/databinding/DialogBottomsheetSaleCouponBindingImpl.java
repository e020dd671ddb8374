/*
 * Connects an inflated coupon bottom-sheet layout to its typed view fields and tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the view tree into a four-slot
 * array, with the root LinearLayout at slot 0 and the id-mapped views at slots 1 to 3. The private
 * constructor then passes slots 1 to 3 to the superclass. A dirty-flag long, guarded by this
 * object's lock, is set by invalidateAll and cleared by executeBindings, and no view is updated
 * from the entity.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

public class DialogBottomsheetSaleCouponBindingImpl extends DialogBottomsheetSaleCouponBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array, and these slot numbers must
        // match the casts in the private constructor; for example, slot 1 is cast to ImageView and
        // slot 3 to TextView.
        sViewsWithIds.put(2131300039, 1);
        sViewsWithIds.put(R.id.vRecyclerView, 2);
        sViewsWithIds.put(2131300253, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBottomsheetSaleCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array: one root slot plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBottomsheetSaleCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind as needed, and hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this returns true even before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of the entity
        if (25 == variableId) {
            // Only id 25 is handled; any other id leaves variableSet false, which tells the caller
            // the variable was not accepted.
            setEntity((com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity Entity) {
        // Stores the entity without setting a dirty bit or requesting a rebind, so this call
        // changes no view.
        this.mEntity = Entity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a rebind does here, because no variable is bound to any
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
