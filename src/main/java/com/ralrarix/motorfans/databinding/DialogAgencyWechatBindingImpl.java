/*
 * Looks up the dialog's views once and hands them to the parent constructor. With no variables, a
 * rebind only clears the dirty flag.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

/** The dealer WeChat dialog's views; the layout has no variables, so nothing is bound from data. */
public class DialogAgencyWechatBindingImpl extends DialogAgencyWechatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array, root excluded. The slots run from 1 to
        // 9, so mapBindings is given a count of 10.
        sViewsWithIds.put(R.id.vBindPhoneLL, 1);
        sViewsWithIds.put(R.id.vCloseIV, 2);
        sViewsWithIds.put(R.id.vCodeET, 3);
        sViewsWithIds.put(R.id.vCodeTV, 4);
        sViewsWithIds.put(R.id.vKnowBtn, 5);
        sViewsWithIds.put(R.id.vPhoneET, 6);
        sViewsWithIds.put(R.id.vRadioLL, 7);
        sViewsWithIds.put(R.id.vSelectIV, 8);
        sViewsWithIds.put(R.id.vWeChatCopy, 9);
    }

    private long mDirtyFlags = -1;

    public DialogAgencyWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogAgencyWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; a mismatch fails here with a
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (EditText) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (EditText) bindings[6], (LinearLayout) bindings[7],
                (ImageView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
