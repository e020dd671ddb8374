/*
 * Implements the network diagnosis section row. It captures the five views of the layout, records
 * pending work as bits in mDirtyFlags, and redraws the views from the NetDiagnoSectionVO2 when
 * bindings execute. Only setVo and invalidateAll set bits and request a rebind; setBp,
 * setItemInteract and setVh just store their value, because executeBindings reads none of them.
 * executeBindings snapshots and clears the bits under the lock, then derives text, visibility and
 * checked state from the value object's text, name and status. It applies the rounded shape
 * background only on a full refresh.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.modules.global.binding.BindingConverters;

public class AppVhNetDiagnoSectionBindingImpl extends AppVhNetDiagnoSectionBinding {

    /**
     * There are no included layouts and no id-located views, so both tables are null and every
     * view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView sectionNameText;
    @NonNull
    private final android.widget.CheckBox statusCheckBox;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView sectionTextView;

    public AppVhNetDiagnoSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indexed 0 to 4: root layout, name text, check box, progress
        // bar and section text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppVhNetDiagnoSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag used to locate a view is cleared once the view has been captured.
        this.rootLayout.setTag(null);
        this.sectionNameText = (android.widget.TextView) bindings[1];
        this.sectionNameText.setTag(null);
        this.statusCheckBox = (android.widget.CheckBox) bindings[2];
        this.statusCheckBox.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.sectionTextView = (android.widget.TextView) bindings[4];
        this.sectionTextView.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this call replaces the all-ones mask with the
        // single full-refresh bit 0x10 before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it drops any other pending bits. Nothing is
                // lost, because every block in executeBindings also fires on 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id selects one variable of this layout; an id matching none of the four
        // makes the method return false, so the caller can tell the variable was not set.
        if (7 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.net.widget.NetDiagnoSectionItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.net.widget.NetDiagnoSectionVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable osp.leobert.android.tracker.BuryPointContext Bp) {
        // Only stored: no dirty bit and no rebind, since executeBindings never reads mBp.
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.net.widget.NetDiagnoSectionItemInteract ItemInteract) {
        // Only stored, for the same reason: no binding expression reads mItemInteract.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.net.widget.NetDiagnoSectionVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x8 marks the value object as changed; executeBindings tests it together with
            // 0x10 as the mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        // Property listeners are told about the new value object before the rebind is scheduled.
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
        // Snapshotting and clearing under the lock means a setter called while binding runs sets
        // fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int voStatus = 0;
        boolean voSectionTextNotEmpty = false;
        boolean voStatusEqualsTwo = false;
        int voSectionTextLength = 0;
        java.lang.String voSectionText = null;
        boolean voStatusEqualsOne = false;
        boolean voStatusGreaterThanOne = false;
        com.ralrarix.motorfans.net.widget.NetDiagnoSectionVO2 vo = mVo;
        java.lang.String voSectionName = null;

        // With a null vo the derived values keep their defaults: status 0, text length 0 and null
        // strings, so every flag ends up false. Example: for status 2 with the text "ok", the
        // length is 2, so the text is non-empty, checked is true and status > 1 is true.
        if ((dirtyFlags & 0x18L) != 0) {
                if (vo != null) {
                    voSectionText = vo.getSectionText();
                    voSectionName = vo.getSectionName();
                    voStatus = vo.getStatus();
                }
                voSectionTextLength = voSectionText != null ? voSectionText.length() : 0;
                voStatusEqualsTwo = voStatus == 2;
                voStatusEqualsOne = voStatus == 1;
                voStatusGreaterThanOne = voStatus > 1;
                voSectionTextNotEmpty = voSectionTextLength > 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The whole row's visibility follows whether the section text has any characters; a
            // null text counts as length 0 and passes false to booleanToVisible.
            this.rootLayout.setVisibility(BindingConverters.booleanToVisible(voSectionTextNotEmpty));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionNameText, voSectionName);
            // Status drives both widgets. Status 1 shows only the progress bar. Status 2 shows the
            // check box checked, status 3 or above shows it unchecked, and status 0 or below shows
            // neither widget.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.statusCheckBox, voStatusEqualsTwo);
            this.statusCheckBox.setVisibility(BindingConverters.booleanToVisible(voStatusGreaterThanOne));
            this.progressBar.setVisibility(BindingConverters.booleanToVisible(voStatusEqualsOne));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTextView, voSectionText);
        }
        // The shape background depends on no variable, so it is applied only on a full refresh and
        // not on each value-object change.
        if ((dirtyFlags & 0x10L) != 0) {
                osp.leobert.android.davinci.DaVinCiExpressionKt.daVinCi(this.rootLayout, osp.leobert.android.davinci.DaVinCiExpression.shape().rectAngle().corner("10dp").solid("@i1"), null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
