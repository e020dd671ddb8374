/*
 * Binds a key/value configuration row by writing vo.keyStr() into tvKey and vo.valueStr() into
 * tvValue. setVo sets dirty bit 0x1 and invalidateAll sets 0x4. executeBindings rewrites both
 * texts when either bit is present (mask 0x5). The view holder setter only stores its value.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppVhSecondHandConfigItemBindingImpl extends AppVhSecondHandConfigItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are found by id; all three slots in the bindings array hold tagged views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvKey;
    @NonNull
    private final android.widget.TextView tvValue;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AppVhSecondHandConfigItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: the root LinearLayout, tvKey and tvValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppVhSecondHandConfigItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKey = (android.widget.TextView) bindings[1];
        this.tvKey.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[2];
        this.tvValue.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass write both texts even before a vo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the view holder's or the vo's returns false.
        if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        } else if (36 == variableId) {
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemVO2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the holder without a dirty bit; no view reads it.
     */
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    /**
     * Sets bit 0x1 and requests a rebind, so the texts are refreshed on the next binding pass
     * rather than inside this call.
     */
    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent setVo keeps its bit for the following
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voKeyStr = null;
        com.ralrarix.motorfans.cars.second.vh.SecondHandConfigItemVO2 vo = mVo;
        java.lang.String voValueStr = null;

        // A null vo leaves both strings null, so the texts are cleared rather than keeping a
        // previous row's values. Example: flags 0x4 with no vo clears both, and flags 0x1 after
        // setVo writes the new key and value.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vo != null) {
                // read vo.keyStr()
                voKeyStr = vo.keyStr();
                // read vo.valueStr()
                voValueStr = vo.valueStr();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvKey, voKeyStr);
            TextViewBindingAdapter.setText(this.tvValue, voValueStr);
        }
    }
}
