/*
 * Keeps two dirty bits, 0x1 for a new entity and 0x2 for a full invalidation. Each binding pass
 * clears both bits and writes the entity's goods name, or null, into the title.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean;

/** Shows the good's name of the SKU bottom sheet; the dialog fills in the prices itself. */
public class MallDialogSkuBindingImpl extends MallDialogSkuBinding {
    /**
     * Starts with the invalidation bit set, so the first pass runs even before any entity is set.
     */
    private long mDirtyFlags = 0x2L;

    public MallDialogSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null value counts as an entity and clears it; any other type is refused with false.
        if (variable == null || variable instanceof GoodDetailBean) {
            setEntity((GoodDetailBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable GoodDetailBean entity) {
        this.mEntity = entity;
        synchronized (this) {
            // OR-ing keeps a pending invalidation bit; requestRebind then schedules the pass that
            // reads the new entity.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before mEntity is read, so a setEntity call during the pass
            // sets the bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        GoodDetailBean entity = mEntity;
        vSkuTitleTV.setText(entity == null ? null : entity.getGoodsName());
    }
}
