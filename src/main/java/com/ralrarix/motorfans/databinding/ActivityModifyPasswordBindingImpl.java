/*
 * Concrete binding for activity_modify_password. It locates twelve views plus the LinearLayout
 * root, hands them to ActivityModifyPasswordBinding, and stores the BuryPointContext variable
 * without reading it in any binding expression. mapBindings fills a thirteen-slot array from
 * sViewsWithIds, and the private constructor casts each slot to its superclass field. Construction
 * ends by flagging the binding dirty and requesting a rebind. executeBindings then only clears the
 * flags, so this class never changes a view.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.mtvideo.R;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 index the bindings array, with 0 kept for the root. Ids are read from both
        // com.ralrarix.mtvideo.R and com.ralrarix.motorfans.R, so each name must exist in the class it is
        // taken from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.modify_pwd_ll_oldpwd, 2);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.et_old_pwd, 3);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.img1_cancel, 4);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.et_pwd1, 5);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.img_toggle_pwd, 6);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.et_pwd2, 7);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.img_toggle_pwd2, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.et_code, 10);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.btn_getcode, 11);
        sViewsWithIds.put(com.ralrarix.motorfans.R.id.btn_sure, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 for the root plus the highest mapped slot, 12, which the private
        // constructor reads for btnSure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slot index and position differ. For
        // example, btnGetcode is the first argument but comes from slot 11, which sViewsWithIds
        // gives to btn_getcode. If a view of another type sits at a slot, its cast throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralrarix.motorfans.view.bar.BarStyle4) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only hasPendingBindings reads the flags, and only as zero or nonzero, so any
                // nonzero value here marks a rebind as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 7 is the only variable id this binding accepts, and it goes to setBp; any other id
        // returns false so the caller knows the variable was not taken.
        if (7 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable osp.leobert.android.tracker.BuryPointContext Bp) {
        // Only stores the value. The dirty flags are left alone and no rebind is requested, since
        // no expression here reads mBp.
        this.mBp = Bp;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
