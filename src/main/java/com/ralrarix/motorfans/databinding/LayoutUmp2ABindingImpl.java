/*
 * Builds the plate-registered sub-form's binding by looking up its three views by id and handing
 * them to the abstract class; it sets no view content and accepts no variable.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

/** layout_ump2_a binds no expressions: its widget (Step2TypeAWidget) fills the views. */
public class LayoutUmp2ABindingImpl extends LayoutUmp2ABinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these
     * ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_lic_motor, 1);
        sViewsWithIds.put(R.id.ll_motor_num, 2);
        sViewsWithIds.put(R.id.img_lic, 3);
    }

    public LayoutUmp2ABindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids, so adding a view means raising this
        // count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutUmp2ABindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are cast in the order the abstract constructor expects: plate input, number
        // row, picture.
        super(bindingComponent, root, 0, (com.ralrarix.motorfans.modules.usedmotor.publish.widget.LicensePlateInputView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.ImageView) bindings[3]);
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
