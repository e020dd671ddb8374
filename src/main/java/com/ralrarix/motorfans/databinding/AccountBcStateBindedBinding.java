package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for a binding of the layout account_bc_state_binded (the card is bound); it has no
 * variables.
 */
public abstract class AccountBcStateBindedBinding extends ViewDataBinding {
    public AccountBcStateBindedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
