/*
 * Declares the binding for the card's verify step. It holds the agree box, the code field, the
 * phone field and the send-message text as final references handed in by a subclass, plus four
 * bindable slots: card info, lifecycle owner, send-enabled flag and view model. Subclasses supply
 * the three setters.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrarix.motorfans.api.other.dto.BankCardBean;
import com.ralrarix.motorfans.common.ui.widget.ClearableEditText;
import com.ralrarix.motorfans.modules.account.bc.BCBindContract;

/**
 * Base class for a binding of the layout account_bc_state_default2 (the card's verify step).
 */
public abstract class AccountBcStateDefault2Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ClearableEditText etPhone;

    @NonNull
    public final TextView tvSendMsg;

    @Bindable
    public BankCardBean mCardInfo;

    @Bindable
    public LifecycleOwner mLifecycleOwner;

    @Bindable
    public Boolean mSendEnable;

    @Bindable
    public BCBindContract.ViewModel mViewModel;

    /** The Impl's dirty flags (its bits are listed in executeBindings); all set until the first pass. */
    long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The four views are assigned once here and can never be replaced, since the fields are final.
     */
    public AccountBcStateDefault2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbAgree, EditText etCode, ClearableEditText etPhone, TextView tvSendMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvSendMsg = tvSendMsg;
    }

    /**
     * These setters are abstract, so each subclass decides what storing a value triggers.
     */
    public abstract void setCardInfo(@Nullable BankCardBean CardInfo);

    /**
     * The flag is a boxed Boolean, so a caller may pass null as well as true or false.
     */
    public abstract void setSendEnable(@Nullable Boolean SendEnable);

    public abstract void setViewModel(@Nullable BCBindContract.ViewModel ViewModel);
}
