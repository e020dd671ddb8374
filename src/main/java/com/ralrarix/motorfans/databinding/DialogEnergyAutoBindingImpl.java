/*
 * Finds the seven dialog views and the root LinearLayout once. The layout binds no data, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

/**
 * Binding of dialog_energy_auto: finds its views by id; no variables.
 */
public class DialogEnergyAutoBindingImpl extends DialogEnergyAutoBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 must match the casts in the private constructor. With the root at slot 0,
        // mapBindings receives 8.
        sViewsWithIds.put(R.id.dialog_sign_tv_success, 1);
        sViewsWithIds.put(R.id.dialog_sign_tv_tomorrow, 2);
        sViewsWithIds.put(R.id.dialog_sign_rl_gift, 3);
        sViewsWithIds.put(R.id.dialog_sign_img_gift, 4);
        sViewsWithIds.put(R.id.dialog_sign_tv_gift, 5);
        sViewsWithIds.put(R.id.dialog_sign_tv_earn, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogEnergyAutoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts are passed, so only the root and the seven id-mapped views are
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogEnergyAutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first bind pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports success without storing the value.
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
     * Field initialisers run before the constructor body, so invalidateAll replaces this all-ones
     * value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
