/*
 * Binds account_bc_state_binded, a layout with no variables. The constructor only clears the
 * root's tag and registers this binding on the root, and every other override reports that there
 * is nothing to do.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds account_bc_state_binded: its root only, with nothing to bind. */
public class AccountBcStateBindedBindingImpl extends AccountBcStateBindedBinding {

    public AccountBcStateBindedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero local fields, because the layout watches no observable objects.
        super(bindingComponent, root, 0);
        root.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
