/*
 * Implements the task group head row binding: vo's name and rule go to two TextViews, while
 * itemInteract and vh are only stored. setVo sets bit 0x1, notifies observers and queues a rebind;
 * invalidateAll sets bit 0x4. executeBindings takes and clears the mask under the lock and
 * rewrites both texts when either bit is set. The two text views are matched by binding tag rather
 * than id, so only the icon appears in sViewsWithIds.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.mine.adapter.TaskGroupItemInteract;
import com.ralrarix.motorfans.mine.adapter.TaskGroupVO2;

/**
 * Binds app_vh_task_group (the head row of a task group on the energy page): the group's name
 * (binding_1) and its refresh rule (binding_2, tv_refresh_rule) from vo; the icon is set by the
 * view holder.
 */
public class AppVhTaskGroupBindingImpl extends AppVhTaskGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon has an id here; the name and rule views are matched by tag into indices 1
        // and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
    }

    /**
     * The root at index 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Index 1, the group name; unlike tvRefreshRule, it is not handed to the superclass.
     */
    @NonNull
    private final TextView nameView;

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public AppVhTaskGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root, name, rule and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppVhTaskGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3 and 2 are passed in that order: the icon first, then the refresh-rule text,
        // which becomes tvRefreshRule.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        // Tags are cleared on the three views the bindings write to (root, name, rule); the icon's
        // tag is left as it is.
        this.tvRefreshRule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false.
        if (21 == variableId) {
            setItemInteract((TaskGroupItemInteract) variable);
        } else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else if (36 == variableId) {
            setVo((TaskGroupVO2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable TaskGroupItemInteract itemInteract) {
        // Stored without a dirty bit or rebind; no expression in executeBindings reads it.
        this.mItemInteract = itemInteract;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder vh) {
        this.mVh = vh;
    }

    @Override
    public void setVo(@Nullable TaskGroupVO2 vo) {
        this.mVo = vo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Example: setVo on a fresh binding gives 0x4 | 0x1 = 0x5 before the first pass; after
        // that pass, each setVo call leaves just 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so both texts come from the same vo.
        TaskGroupVO2 vo = mVo;
        String name = null;
        String rule = null;
        // With vo null, both strings stay null and the texts are cleared, so a recycled row does
        // not keep the previous group's name or rule.
        if ((dirtyFlags & 0x5L) != 0 && vo != null) {
            name = vo.getName();
            rule = vo.getRule();
        }
        // Both texts are rewritten together whenever the vo or invalidate bit is set, even if only
        // one of them changed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.tvRefreshRule, rule);
        }
    }
}
