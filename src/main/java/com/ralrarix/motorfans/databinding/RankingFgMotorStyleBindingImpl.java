/*
 * Builds the ranking screen's binding from its inflated tree. mapBindings fills six slots: the
 * FrameLayout root at 0 and five id-mapped views at 1 to 5. The private constructor casts these
 * and reorders them for the superclass. The binding holds no variables. Its dirty-flag long,
 * guarded by this object's lock, is set to 0x1 by invalidateAll and cleared by executeBindings.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrarix.motorfans.R;

public class RankingFgMotorStyleBindingImpl extends RankingFgMotorStyleBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers fix the casts below: tab_popular at 1 becomes tabPopular and
    // tab_ask_price at 2 becomes tabAskPrice.
    sViewsWithIds.put(R.id.tab_popular, 1);
    sViewsWithIds.put(R.id.tab_ask_price, 2);
    sViewsWithIds.put(R.id.tab_score, 3);
    // The pager id is taken from com.ralrarix.mtvideo's R class, so the layout must use that same id
    // for the pager.
    sViewsWithIds.put(com.ralrarix.mtvideo.R.id.view_pager, 4);
    sViewsWithIds.put(R.id.view_popup_bg, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public RankingFgMotorStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RankingFgMotorStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed first because the superclass takes tabAskPrice before tabPopular.
    super(bindingComponent, root, 0
        , (android.widget.CheckedTextView) bindings[2]
        , (android.widget.CheckedTextView) bindings[1]
        , (android.widget.CheckedTextView) bindings[3]
        , (com.ralrarix.motorfans.modules.carbarn.hot.NoScrollHorizontallyViewPager) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The root's tag is cleared and replaced by this binding, then the first rebind is scheduled.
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
        // Every bit is set at start, so a rebind is reported as pending before executeBindings has
        // run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and value without storing anything, so callers always see true.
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
