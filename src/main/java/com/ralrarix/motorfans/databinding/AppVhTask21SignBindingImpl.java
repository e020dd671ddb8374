/*
 * Concrete binding for the task21 sign row. It builds a refresh-rule line from the value object's
 * end time, paints a coloured shape background on an inner label, and forwards taps on the action
 * label to the interaction callback. Dirty bits record what has changed: 0x1 for itemInteract, 0x4
 * for vo, and 0x8 for the full setup that invalidateAll sets. Setters and invalidateAll set their
 * bits and then request a rebind; executeBindings takes and clears the bits under the lock and
 * redoes only the steps whose masks match. A click goes through the OnClickListener callback,
 * which reads the current fields at the moment of the tap.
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
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.mine.adapter.Task21SignItemInteract;
import com.ralrarix.motorfans.mine.adapter.Task21SignVO2;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.view.SignCursorView;

public class AppVhTask21SignBindingImpl extends AppVhTask21SignBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id. Slots 0 to 3 are not listed here; the constructor reads
        // them as the root, the refresh-rule label, the background label and the action label.
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.tv_sign_21, 5);
        sViewsWithIds.put(R.id.sign_view, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView signBackgroundView;
    @Nullable
    private final View.OnClickListener actionClickListener;

    /**
     * All bits start set, so the binding counts as pending until invalidateAll replaces the value.
     */
    private long dirtyFlags = -1;
    public AppVhTask21SignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppVhTask21SignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (SignCursorView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signBackgroundView = (TextView) bindings[2];
        this.signBackgroundView.setTag(null);
        // Clears the tags on the two labels that this class binds, after they have been found.
        this.tvAction.setTag(null);
        this.tvRefreshRule.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick. This is the only listener
        // created, so that method ignores the id.
        actionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still covers every step: 0x8 runs the background and listener
                // setup, and it also falls inside the 0xc mask, so the refresh-rule text is
                // rebuilt too.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (21 == variableId) {
            setItemInteract((Task21SignItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else if (36 == variableId) {
            setVo((Task21SignVO2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable Task21SignItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear about property 21. Bit 0x1 matches no mask in executeBindings, because
        // the click handler reads mItemInteract only when the tap happens.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // Stores the holder without setting a dirty bit, notifying observers or requesting a
        // rebind.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable Task21SignVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Task21SignItemInteract itemInteract = mItemInteract;
        Task21SignVO2 vo = mVo;
        String voEndTime = null;
        String refreshRuleText = null;

        // 0xc is 0x4 | 0x8, so the text is rebuilt when vo changes or on a full invalidation. For
        // example, after setVo the flags are 0x4, and 0x4 & 0xc = 0x4, so the text is rebuilt, but
        // 0x4 & 0x8 = 0, so the setup block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                if (vo != null) {
                    voEndTime = vo.getEndTime();
                }

                // sign time label followed by the end time
                refreshRuleText = tvRefreshRule.getResources().getString(R.string.mf_energy_21_sign_time) + voEndTime;
        }
        // Runs only after invalidateAll, because no setter sets 0x8; the background and the
        // listener do not depend on any variable.
        if ((dirtyFlags & 0x8L) != 0) {
            // Passes the colour resource and a four-element integer list of 3s to the shared
            // background helper.
            ViewBindingKt.setSimpleColoredShapeBackground(this.signBackgroundView, R.color.c788fae, ViewBindingJava.asIntList(3, 3, 3, 3), null);
            this.tvAction.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the text computed above under the same mask, so the label changes only when
            // that text was rebuilt.
            TextViewBindingAdapter.setText(this.tvRefreshRule, refreshRuleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The fields are copied once into locals, so both null checks and the call see the same
        // objects.
        Task21SignItemInteract itemInteract = mItemInteract;
        Task21SignVO2 vo = mVo;
        boolean itemInteractNotNull = false;
        boolean voNotNull = false;

        itemInteractNotNull = (itemInteract) != (null);
        voNotNull = (vo) != (null);
        // navigate2Detail is called with vo's status only when both itemInteract and vo are
        // non-null; otherwise the tap does nothing. sourceId and the clicked view are not used.
        if (itemInteractNotNull) {
            if (voNotNull) {

                itemInteract.navigate2Detail(vo.getVoStatus());
            }
        }
    }
}
