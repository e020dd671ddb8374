/*
 * Builds the invoice sub-form's binding from two views found by id; it binds no values and turns
 * down every variable.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

/** layout_ump2_b binds no expressions: its widget (Step2TypeBWidget) fills the views. */
public class LayoutUmp2BBindingImpl extends LayoutUmp2BBinding {

    /**
     * The invoice input takes slot 1 and the picture slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fp_num, 1);
        sViewsWithIds.put(R.id.img_lic, 2);
    }

    public LayoutUmp2BBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutUmp2BBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's order, invoice input and then picture, and
        // they rely on the layout's view types.
        super(bindingComponent, root, 0, (com.ralrarix.motorfans.modules.usedmotor.publish.widget.InvoiceNumberInputView) bindings[1], (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so a caller that sets a variable is told it is unknown.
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
