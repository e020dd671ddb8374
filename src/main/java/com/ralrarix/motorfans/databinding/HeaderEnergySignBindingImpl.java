/*
 * Finds the header's login entrance TextView and root LinearLayout once and binds no data.
 * executeBindings only clears the flag set by invalidateAll.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

/**
 * Binding of header_energy_sign: finds its views by id; no variables.
 */
public class HeaderEnergySignBindingImpl extends HeaderEnergySignBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The login entrance takes slot 1 and the root takes slot 0, hence the count of 2 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.vh_login_entrance, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public HeaderEnergySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderEnergySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A rebind is requested even though executeBindings changes no view; it only resets
            // this flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until the single flag is cleared.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll replaces this value with 0x1 when the constructor calls it, since initialisers
     * run first.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
