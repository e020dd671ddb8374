/*
 * Binds the description row by writing vo.descStr() into tvDesc whenever the vo was set (bit 0x1)
 * or the binding was fully invalidated (bit 0x4). The vo setter marks its bit, notifies the
 * property change and schedules a rebind. The view holder setter only stores its value.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppVhSecondHandDescStrBindingImpl extends AppVhSecondHandDescStrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are found by id; both slots in the bindings array hold tagged views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvDesc;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AppVhSecondHandDescStrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: the root LinearLayout and tvDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppVhSecondHandDescStrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[1];
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass write tvDesc even if no vo has been set.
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
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVO2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    /**
     * Sets bit 0x1 and requests a rebind; the text changes on the next binding pass, not inside
     * this call.
     */
    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVO2 Vo) {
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
        java.lang.String voDescStr = null;
        com.ralrarix.motorfans.cars.second.vh.SecondHandDescStrVO2 vo = mVo;

        // With a null vo, voDescStr stays null and tvDesc is cleared instead of keeping an earlier
        // row's description.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vo != null) {
                // read vo.descStr()
                voDescStr = vo.descStr();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, voDescStr);
        }
    }
}
