/*
 * Concrete binding for the motor task row. The constructor resolves the layout's views into one
 * array and hands them to the base class, then forces a first bind. Setting vo records dirty bit
 * 0x4 and schedules a rebind. executeBindings later copies and clears the dirty bits under a lock.
 * When bit 0x4 or the full-refresh bit 0x8 is set, it reads taskName and earn from vo into
 * tvTaskName and tvScore. The item listener and view holder setters only store their values, so
 * they never cause a refresh.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;

public class AppVhMotorTaskBindingImpl extends AppVhMotorTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // views with ids but without binding expressions, mapped to their binding index
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.view_score, 4);
        sViewsWithIds.put(R.id.iv_score, 5);
        // These entries fill slots 3 to 10. Slots 0 to 2 hold the root and the two views with
        // bound text, and mapBindings finds those through their binding tags.
        sViewsWithIds.put(2131298912, 6);
        sViewsWithIds.put(2131298926, 7);
        sViewsWithIds.put(2131299453, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.tv_action, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppVhMotorTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills an 11-slot array, one slot for each
        // index used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppVhMotorTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable fields are tracked, which is why onFieldChange returns
        // false. The casts follow the index map: slot 6 becomes tvPlus, slot 8 becomes
        // viewProgress and slot 2 becomes tvScore.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ralrarix.motorfans.view.CondensedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.ralrarix.motorfans.view.PictureProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvScore.setTag(null);
        this.tvTaskName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the text views get vo's values, or null while vo is unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone makes executeBindings refresh
                // every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so the dirty bits alone decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.mine.adapter.MotorTaskItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (36 == variableId) {
            setVo((com.ralrarix.motorfans.mine.adapter.MotorTaskVO2) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.mine.adapter.MotorTaskItemInteract ItemInteract) {
        // Only stores the value: no dirty bit is set, no change is notified and no rebind is
        // requested.
        this.mItemInteract = ItemInteract;
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.mine.adapter.MotorTaskVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // The OR keeps any bits from changes that have not yet been bound.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // The snapshot and clear happen under the same lock the setters use. A setVo arriving
            // during the pass therefore marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.mine.adapter.MotorTaskVO2 vo = mVo;
        java.lang.String vo_earn = null;
        java.lang.String vo_taskName = null;
        // 0xC covers vo (0x4) and the full refresh (0x8). For example, after setVo the flags are
        // 0x4, and 0x4 & 0xC = 0x4, so both texts are refreshed.
        long dirtyFlagsAny = dirtyFlags & 0XC;

        if (dirtyFlagsAny != 0) {

            // When vo is null, both strings stay null and the two views receive null text.
            if (vo != null) {
                // read vo.taskName
                vo_taskName = vo.getTaskName();
                // read vo.earn
                vo_earn = vo.getEarn();
            }
        }
        if (dirtyFlagsAny != 0) {
            TextViewBindingAdapter.setText(this.tvScore, vo_earn);
            TextViewBindingAdapter.setText(this.tvTaskName, vo_taskName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 2 (0x4L): vo
        flag 3 (0x8L): null
    flag mapping end*/
}
