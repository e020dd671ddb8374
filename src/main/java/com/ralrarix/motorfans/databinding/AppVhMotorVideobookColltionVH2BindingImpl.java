/*
 * Implements the video album binding with no dirty state at all. The setters store their argument,
 * hasPendingBindings always reports false and executeBindings does nothing. invalidateAll only
 * asks the framework for a rebind, which changes no view. setVariable rejects every id, so the
 * values must be given through the typed setters.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vovh.MotorVideobookColltionVH2ItemInteract;
import com.ralrarix.motorfans.cars.vovh.MotorVideobookColltionVH2VO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

/** The video album row binds no expressions: the setters keep the values, the creator fills the list. */
public class AppVhMotorVideobookColltionVH2BindingImpl extends AppVhMotorVideobookColltionVH2Binding {
    /**
     * Only the list has an id; it maps to index 1, and the root to 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videobook_recycler, 1);
    }

    public AppVhMotorVideobookColltionVH2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AppVhMotorVideobookColltionVH2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its layout tag was cleared above, so the binding
        // can be found from the view.
        setRootTag(root);
        // Queues a rebind whose executeBindings is empty, so it has no visible effect.
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable MotorVideobookColltionVH2VO2 vo) {
        this.mVo = vo;
    }

    @Override
    public void setItemInteract(@Nullable MotorVideobookColltionVH2ItemInteract itemInteract) {
        this.mItemInteract = itemInteract;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder vh) {
        this.mVh = vh;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, because there is nothing to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so setVo, setItemInteract and setVh are the only way to set
        // values.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so a rebind never touches videobookRecycler.
     */
    @Override
    protected void executeBindings() {
    }
}
