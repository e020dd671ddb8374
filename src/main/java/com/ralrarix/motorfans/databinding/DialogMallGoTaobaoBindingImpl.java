/*
 * Fills the mall jump dialog's binding from an inflated view tree. mapBindings collects the
 * FrameLayout root at slot 0 and three id-mapped views at slots 1 to 3 of a four-slot array, and
 * the private constructor passes those views to the superclass. The binding holds no variables. A
 * dirty-flag long under this object's lock is set by invalidateAll and zeroed by executeBindings,
 * without touching any view.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrarix.motorfans.R;

public class DialogMallGoTaobaoBindingImpl extends DialogMallGoTaobaoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here must agree with the casts in the private constructor: slots 1 and 2 are
    // ImageViews and slot 3 is the CircleImageView.
    sViewsWithIds.put(R.id.vBarIV1, 1);
    sViewsWithIds.put(R.id.vBarIV2, 2);
    sViewsWithIds.put(R.id.vUserIcon, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogMallGoTaobaoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogMallGoTaobaoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.ralrarix.motorfans.common.ui.widget.CircleImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links this binding to the root view, and invalidateAll then schedules the first
    // rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags start with every bit set, so a binding is reported as pending before the first
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every id as set without storing the value.
      return true;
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
