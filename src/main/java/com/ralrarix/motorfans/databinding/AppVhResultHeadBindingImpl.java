/*
 * Binds a result header whose one action is to forward a click on its text view to the item
 * handler's toOrder. The listener is attached only when executeBindings sees the full-rebind bit,
 * which the constructor sets through invalidateAll. The handler is looked up when the click
 * happens, so a later setItemInteract changes the target without reattaching anything.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadItemInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadVO2;

public class AppVhResultHeadBindingImpl extends AppVhResultHeadBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x2 marks a handler change and bit 0x8 a full rebind; the constructor replaces the
     * initial all-ones value with 0x8.
     */
    private  long mDirtyFlags = -1L;

    public AppVhResultHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root layout at 0 and the clickable text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhResultHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setVo((ResultHeadVO2) variable);
        }
        else if (42 == variableId) {
            setItemInteract((ResultHeadItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable ResultHeadItemInteract ItemInteract) {
        // The dirty bit and rebind request update no view here, because executeBindings acts only
        // on bit 0x8: with flags 0x2, 0x2 & 0x8 is zero.
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // setVh and setVo store their values only, with no dirty bit and no rebind.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable ResultHeadVO2 Vo) {
        this.mVo = Vo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs after invalidateAll; a rebind caused only by setItemInteract skips it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        ResultHeadItemInteract mItemInteract = this.mItemInteract;

        // When no handler is set, the click is ignored.
        boolean mItemInteractJavaLangObjectNull = (mItemInteract) != (null);
        if (mItemInteractJavaLangObjectNull) {
            mItemInteract.toOrder();
        }
    }
}
