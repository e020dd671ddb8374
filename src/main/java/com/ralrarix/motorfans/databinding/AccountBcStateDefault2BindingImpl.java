/*
 * Binds the account card form layout to a BCBindContract.ViewModel. Each setter stores its value,
 * sets a dirty bit and requests a rebind, and executeBindings later reads those bits to refresh
 * only the views whose inputs changed. Two-way fields flow back the other way through the three
 * inverse listeners, which copy the checkbox and the two edit texts into the view model's setters.
 * Two LiveData values of the view model are observed in local slots 0 and 1, and their changes
 * return through onFieldChange. Clicks on three views come back by source id through
 * _internalCallbackOnClick and call a view model action.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.bc.BCBindContract;

/**
 * Dirty bits: 0x1 counterDownText value, 0x2 step2Enabled value, 0x4 cardInfo, 0x8 lifecycleOwner,
 * 0x10 sendEnable, 0x20 viewModel, and 0x40 full invalidation, which is also the only bit that
 * installs listeners.
 */
public class AccountBcStateDefault2BindingImpl extends AccountBcStateDefault2Binding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id table, mapBindings finds all nine views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener agreeCheckListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox state changes, once executeBindings has installed it under the
        // 0x40 bit. The new state is copied into the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.agreeProtocal
            //         is viewModel.setAgreeProtocal((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAgree.isChecked();
            // localize variables for thread safety
            // viewModel
            BCBindContract.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound the user's change is dropped, and nothing is written
            // anywhere.
            if (viewModelJavaLangObjectNull) {
                viewModel.setAgreeProtocal(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Installed as the text watcher of etCode, so each edit is copied into viewModel.setCode;
     * edits made while no view model is set are ignored.
     */
    private androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            BCBindContract.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as codeTextListener, but for etPhone into viewModel.setPhone.
     */
    private androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            BCBindContract.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x20 is in every view model mask (0x6b, 0x69, 0x6a, 0x60), so the next pass re-reads
     * every view model property and re-registers both LiveData observers against the new instance.
     */
    @Override
    public void setViewModel(@Nullable BCBindContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 77 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public AccountBcStateDefault2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the tagged views under root into an array of nine, indexed 0 to 8, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountBcStateDefault2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local slots: counterDownText in slot 0 and step2Enabled in
        // slot 1.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.ralrarix.motorfans.common.ui.widget.ClearableEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to locate each view are cleared once the view has been captured.
        this.cbAgree.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSendMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings installs the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment of 0x40 is enough, because every mask in executeBindings contains 0x40
        // and so every branch runs.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set means a rebind is still owed. The read is locked to match the writers.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. A wrong object type
        // fails on the cast.
        if (14 == variableId) {
            setCardInfo((com.ralrarix.motorfans.api.other.dto.BankCardBean) variable);
        }
        else if (44 == variableId) {
            setLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (59 == variableId) {
            setSendEnable((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setViewModel((BCBindContract.ViewModel) variable);
        }
        else {
            // An unknown id is reported as not set, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable com.ralrarix.motorfans.api.other.dto.BankCardBean CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            // 0x4 feeds only the 0x44 branch, which refreshes the summary text in mboundView1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            // 0x8 is in masks 0x6a and 0x69, because adaptBtnState and adaptText take the
            // lifecycle owner along with the LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSendEnable(@Nullable java.lang.Boolean SendEnable) {
        this.mSendEnable = SendEnable;
        synchronized(this) {
            // 0x10 feeds only the 0x50 branch, which recolours tvSendMsg.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCounterDownText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStep2Enabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCounterDownText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCounterDownText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the view dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep2Enabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStep2Enabled, int fieldId) {
        // Same as counterDownText, but for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step. A setter that runs
        // after the snapshot sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel.counterDownText.getValue()
        java.lang.String liveDataValue = null;
        // field viewModel.agreeProtocal
        boolean viewModelAgreeProtocol = false;
        // field sendEnable
        java.lang.Boolean sendEnable = mSendEnable;
        // field viewModel.step2Enabled.getValue()
        java.lang.Boolean step2EnabledValue = null;
        // field viewModel.phone
        java.lang.String viewModelPhone = null;
        // field viewModel.protocal
        java.lang.CharSequence viewModelProtocal = null;
        // field cardInfo
        com.ralrarix.motorfans.api.other.dto.BankCardBean cardInfo = mCardInfo;
        // field viewModel.counterDownText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCounterDownText = null;
        // field viewModel.step2Enabled
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStep2Enabled = null;
        // field lifecycleOwner
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        // field viewModel.code
        java.lang.String viewModelCode = null;
        // field viewModel
        BCBindContract.ViewModel viewModel = mViewModel;
        // field cardInfo.getSummary()
        java.lang.String cardInfotoSummary = null;
        // field safeUnbox(sendEnable)
        boolean sendEnableUnboxed = false;

        int sendMsgTextColor = 0;
        // The first stage reads values, and the later blocks from the 0x60 check on write views.
        // Example: after only setSendEnable, the flags are 0x10, so this block is skipped and only
        // the 0x50 blocks run.
        if ((dirtyFlags & 0x6bL) != 0) {

            // The LiveData is fetched again when the view model, the lifecycle owner or its value
            // changed, or on full invalidation.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.counterDownText
                        viewModelCounterDownText = viewModel.getCounterDownText();
                    }
                    // If the view model is null this registers null, which drops the observer on
                    // the old LiveData so it no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelCounterDownText);

                if((dirtyFlags & 0x61L) != 0) {
                        if (viewModelCounterDownText != null) {
                            // read viewModel.counterDownText.getValue()
                            liveDataValue = viewModelCounterDownText.getValue();
                        }
                }
            }
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step2Enabled
                        viewModelStep2Enabled = viewModel.getStep2Enabled();
                    }
                    updateLiveDataRegistration(1, viewModelStep2Enabled);

                if((dirtyFlags & 0x62L) != 0) {
                        if (viewModelStep2Enabled != null) {
                            // read viewModel.step2Enabled.getValue()
                            step2EnabledValue = viewModelStep2Enabled.getValue();
                        }
                }
            }
            // Plain properties are read only when the view model changed or on full invalidation.
            // This binding observes nothing else, so later changes to them are not pulled into the
            // views.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreeProtocal
                        viewModelAgreeProtocol = viewModel.getAgreeProtocal();
                        // read viewModel.protocal
                        viewModelProtocal = viewModel.getProtocal();
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }

            }
        }
        // A null cardInfo leaves the summary null, which clears the text of mboundView1.
        if ((dirtyFlags & 0x44L) != 0) {

                // read cardInfo.getSummary()
                if (cardInfo != null) {
                    cardInfotoSummary = cardInfo.getSummary();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(sendEnable)
                sendEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(sendEnable);
            if((dirtyFlags & 0x50L) != 0) {
                if(sendEnableUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read safeUnbox(sendEnable) ? @color/cff4180e8 : @color/th15
                sendMsgTextColor = sendEnableUnboxed
                        ? androidx.databinding.ViewDataBinding.getColorFromResource(this.tvSendMsg, R.color.cff4180e8)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(this.tvSendMsg, R.color.th15);
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // setChecked and setText skip values equal to what the view already shows. Writing
            // back a value the inverse listeners just copied therefore does not fire them again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgree, viewModelAgreeProtocol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhone);
            // Protocol text is passed to the project's link adapter for mboundView7.
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.link(this.mboundView7, viewModelProtocal);
        }
        // Runs only on full invalidation, so the listeners and click handlers are attached once
        // and not on each rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.smartIndex(this.etPhone, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView3, mCallback3, null, null, null);
            // Builds a shape expression with a 20dp corner and a gradient, and applies it to
            // mboundView8.
            osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.mboundView8, osp.leobert.android.davinci.DaVinCiExpression.shape().rectAngle().corner("20dp").gradient("@i1","@i2",0), null, null, null, null, null, null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView8, mCallback5, null, null, null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.tvSendMsg, mCallback4, null, null, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Runs when cardInfo changes or on invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardInfotoSummary);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // The LiveData itself is passed, not its value, together with the lifecycle owner.
            // That is why this mask includes 0x8.
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.adaptBtnState(this.mboundView8, lifecycleOwner, viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // tvSendMsg gets its colour from sendEnable.
            this.tvSendMsg.setTextColor(sendMsgTextColor);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // The counter text LiveData and the owner go to adaptText, in the same way as
            // adaptBtnState.
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.adaptText(this.tvSendMsg, lifecycleOwner, viewModelCounterDownText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callbacks built in the constructor. A null view model makes the
        // click a no-op, and an unmatched id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BCBindContract.ViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitStep2();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                BCBindContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.mobileHelpClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BCBindContract.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestSendVerifyCode();
                }
                break;
            }
        }
    }
}
