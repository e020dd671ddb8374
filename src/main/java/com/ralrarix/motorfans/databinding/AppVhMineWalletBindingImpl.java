/*
 * Binds the wallet row on the mine page. The vo supplies the usable, unsettled and loan-limit
 * amounts and a third-column text, plus a flag that sets the loan area's visibility. Taps on the
 * wallet area and on the loan area are passed to itemInteract along with the current vo. The
 * itemInteract and vo setters set dirty bits and request a rebind, and executeBindings takes and
 * clears those bits under the lock before refreshing only the matching views. The two stubs carry
 * ids 1 and 2 and route into _internalCallbackOnClick, which reads the variables at tap time.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.generated.callback.OnClickListener;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

public class AppVhMineWalletBindingImpl extends AppVhMineWalletBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the section TextView is found by id, in slot 6; the others are found by tag, which
        // is why the constructor clears tags on them but not on this view.
        sViewsWithIds.put(R.id.vh_motor_certify_tv_section, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout walletLayout;
    @NonNull
    private final android.widget.TextView usableAmountTv;
    @NonNull
    private final android.widget.TextView unSettlementAmountTv;
    @NonNull
    private final android.widget.RelativeLayout loanLayout;
    @NonNull
    private final android.widget.TextView columnInfo3Tv;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AppVhMineWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one for each bound or id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppVhMineWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes loanLimitTv and slot 6 becomes vhMotorCertifyTvSection in the abstract
        // base.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // loanLimitTv was assigned by the super call, so its tag is cleared here before the
        // private view fields are filled.
        this.loanLimitTv.setTag(null);
        this.walletLayout = (android.widget.RelativeLayout) bindings[0];
        this.walletLayout.setTag(null);
        this.usableAmountTv = (android.widget.TextView) bindings[1];
        this.usableAmountTv.setTag(null);
        this.unSettlementAmountTv = (android.widget.TextView) bindings[2];
        this.unSettlementAmountTv.setTag(null);
        this.loanLayout = (android.widget.RelativeLayout) bindings[3];
        this.loanLayout.setTag(null);
        this.columnInfo3Tv = (android.widget.TextView) bindings[5];
        this.columnInfo3Tv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called last so the stubs it depends on already exist; it sets bit 0x10, so the first
        // executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including 0x2 set by setItemInteract alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.mine.index.widget.MineWalletItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable osp.leobert.android.tracker.BuryPointContext Bp) {
        // Only stores the value, with no dirty bit and no rebind; executeBindings reads neither bp
        // nor vh.
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.mine.index.widget.MineWalletItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x2 falls outside masks 0x18 and 0x10, so no view changes; the new value is used
            // on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x8 hits mask 0x18 only. After setVo, 0x8 & 0x10 = 0, so the texts and
            // visibility refresh but the background and click wiring are not redone.
            mDirtyFlags |= 0x8L;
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
            // Snapshot, then clear, inside the lock; bits set by a setter after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowLoanBooleanToVisibleAndroidxDatabindingViewDataBindingGoneUnbox = 0;
        java.lang.CharSequence vmUnSettlementAmount = null;
        java.lang.CharSequence vmLoanLimitInfo = null;
        boolean vmShowLoan = false;
        java.lang.CharSequence vmUsableAmount = null;
        java.lang.String vmColumnInfo3 = null;
        com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2 vo = mVo;

        if ((dirtyFlags & 0x18L) != 0) {
                    // With a null vo, every text stays null and vmShowLoan stays false before it
                    // is converted.
                    if (vo != null) {
                        vmUnSettlementAmount = vo.getUnSettlementAmount();
                        vmLoanLimitInfo = vo.getLoanLimitInfo();
                        vmShowLoan = vo.getShowLoan();
                        vmUsableAmount = vo.getUsableAmount();
                        vmColumnInfo3 = vo.getColumnInfo3();
                    }


                    // Converted on every vo change, including the null-vo case where the input is
                    // false.
                    vmShowLoanBooleanToVisibleAndroidxDatabindingViewDataBindingGoneUnbox = com.ralrarix.motorfans.modules.global.binding.BindingConverters.booleanToVisible(vmShowLoan);
        }
        // Runs only when bit 0x10 is set: the background shape and the click wiring depend on no
        // variable, so they are applied once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            DaVinCiExpressionKt.daVinCi(this.walletLayout, DaVinCiExpression.shape().rectAngle().corner("10dp").solid("@i1"), null, null, null, null, null, null);
            // setClickedWithTrack2 receives the stub and null for each of its remaining arguments.
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.walletLayout, mCallback1, null, null, null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.loanLayout, mCallback2, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanLimitTv, vmLoanLimitInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usableAmountTv, vmUsableAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unSettlementAmountTv, vmUnSettlementAmount);
            // Visibility is set on loanLayout, the same view that was passed to
            // setClickedWithTrack2 together with mCallback2.
            this.loanLayout.setVisibility(vmShowLoanBooleanToVisibleAndroidxDatabindingViewDataBindingGoneUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnInfo3Tv, vmColumnInfo3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the stub on walletLayout and id 2 the one on loanLayout. Both hand over mVo as
        // read at tap time, which may be null.
        switch(sourceId) {
            case 1: {
                com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2 vo = mVo;
                com.ralrarix.motorfans.modules.mine.index.widget.MineWalletItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;



                itemInteractJavaLangObjectNull = (itemInteract != null);
                // A null itemInteract silently drops the tap.
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.onWalletClicked(vo);
                }
                break;
            }
            case 2: {
                com.ralrarix.motorfans.modules.mine.index.widget.MineWalletVO2 vo = mVo;
                com.ralrarix.motorfans.modules.mine.index.widget.MineWalletItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;



                itemInteractJavaLangObjectNull = (itemInteract != null);
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.onLoanClicked(vo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): itemInteract
        flag 3 (0x8L): vo
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
