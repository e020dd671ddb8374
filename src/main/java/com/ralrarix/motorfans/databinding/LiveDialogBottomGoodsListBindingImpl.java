/*
 * Finds the goods sheet's six views through an id-to-slot table and passes them to the abstract
 * class. A dirty-flag field records whether a binding pass is owed, but the pass itself writes
 * nothing and only clears the flag.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

/** Finds the goods sheet's views (slot 0 is the root); binds no variables. */
public class LiveDialogBottomGoodsListBindingImpl extends LiveDialogBottomGoodsListBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6, in the order the abstract constructor takes the views.
        sViewsWithIds.put(R.id.vContentFL, 1);
        sViewsWithIds.put(R.id.vLiveGoodsRV, 2);
        sViewsWithIds.put(R.id.vOrderTV, 3);
        sViewsWithIds.put(R.id.vServiceTV, 4);
        sViewsWithIds.put(R.id.vShoppingTv, 5);
        sViewsWithIds.put(R.id.vTopAreaView, 6);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending; invalidateAll in the
     * constructor then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public LiveDialogBottomGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveDialogBottomGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock here, in hasPendingBindings and in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }
}
