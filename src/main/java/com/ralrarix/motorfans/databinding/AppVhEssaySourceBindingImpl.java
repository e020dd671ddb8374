/*
 * Binds the one-view row: the root TextView takes vo's name on each pass, and a click listener
 * built once in the constructor is reattached on every pass. A single boolean rather than a bit
 * word tracks pending work, since only vo feeds the view. itemInteract and vh are only stored, and
 * the click handler reads them when a tap arrives.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.detail.vh.EssaySourceItemInteract;
import com.ralrarix.motorfans.modules.detail.vh.EssaySourceVO2;

/** The source row: its text is vo's name; a tap calls itemInteract.onItemClick(vo). */
public class AppVhEssaySourceBindingImpl extends AppVhEssaySourceBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @NonNull
    private final TextView rootView;
    private final View.OnClickListener itemClickListener;
    /**
     * True from the start, so hasPendingBindings reports work before the first pass.
     */
    private boolean dirty = true;

    public AppVhEssaySourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, because the root is the only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AppVhEssaySourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (TextView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its listener and source id 1, and reused on every pass.
        itemClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids outside these three return false, so the caller knows the layout has no such
        // variable.
        if (42 == variableId) {
            setItemInteract((EssaySourceItemInteract) variable);
        } else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else if (78 == variableId) {
            setVo((EssaySourceVO2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemInteract(@Nullable EssaySourceItemInteract itemInteract) {
        // Only stores the value: no view shows itemInteract, and a tap reads the field at that
        // moment.
        this.mItemInteract = itemInteract;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder vh) {
        this.mVh = vh;
    }

    @Override
    public void setVo(@Nullable EssaySourceVO2 vo) {
        this.mVo = vo;
        // Marks the row dirty and schedules a pass that rewrites the text.
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call see the same value. sourceId is not
        // checked because the row has one clickable view.
        EssaySourceItemInteract itemInteract = mItemInteract;
        if (itemInteract != null) {
            // mVo is passed as it is at tap time, and it is null if no vo was set.
            itemInteract.onItemClick(mVo);
        }
    }

    @Override
    protected void executeBindings() {
        // Cleared before the views are touched, so a setVo that arrives during the pass marks the
        // row dirty again.
        dirty = false;
        EssaySourceVO2 vo = mVo;
        // A null vo gives null text, which TextView shows as empty.
        rootView.setText(vo == null ? null : vo.getName());
        // Set on every pass, always with the same listener object.
        rootView.setOnClickListener(itemClickListener);
    }
}
