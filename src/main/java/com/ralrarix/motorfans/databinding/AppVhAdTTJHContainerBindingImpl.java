/*
 * Concrete binding for the TTJH ad container row. The constructor maps the inflated tree into four
 * slots, then calls invalidateAll so the first executeBindings pass runs. Only setVo records a
 * dirty bit (0x8) and requests a rebind, while invalidateAll uses 0x10. When either bit is set,
 * executeBindings copies showClose and showSkipText from vo into the visibility of the close icon
 * and the reward tip. The rounded background of the reward tip is applied only on the 0x10 pass.
 * bp, itemInteract and vh are only stored.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderen.base.R;
import com.ralrarix.motorfans.modules.global.binding.BindingConverters;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;
import osp.leobert.android.tracker.BuryPointContext;

public class AppVhAdTTJHContainerBindingImpl extends AppVhAdTTJHContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // container is found by id, using the id from com.zenderen.base.R, and lands in slot 3 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AppVhAdTTJHContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: 0 is the root LinearLayout, 1 is ivClose, 2 is tvRewardTip and 3 is
        // container, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private AppVhAdTTJHContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tagged views have their tag cleared after mapping. container was found by id, so its tag
        // is not touched.
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRewardTip.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Comes after every view field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x10 alone selects both the vo
                // branch (0x18 mask) and the background branch, so earlier partial bits are
                // covered.
                mDirtyFlags = 0x10L;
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

    /**
     * Maps ids 7, 42, 73 and 78 to setBp, setItemInteract, setVh and setVo. Any other id returns
     * false and stores nothing, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setBp((BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored with no dirty bit and no rebind. executeBindings never reads mBp, mItemInteract or
     * mVh, so setting them changes no view.
     */
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
    }
    public void setItemInteract(@Nullable com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    public void setVo(@Nullable com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerVO2 Vo) {
        this.mVo = Vo;
        // 0x8 makes the next pass recompute both visibilities but skip the background.
        // notifyPropertyChanged(78) uses the same id that setVariable routes to setVo.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass sets fresh bits
        // and schedules another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean voShowSkipText = false;
        boolean voShowClose = false;
        com.ralrarix.motorfans.business.ad.vh.AdTTJHContainerVO2 vo = mVo;

        // Example: after construction the mask is 0x10, and after only setVo it is 0x8; both hit
        // 0x18. With a null vo, both flags stay false and both views get booleanToVisible(false).
        if ((dirtyFlags & 0x18L) != 0) {
                if (vo != null) {
                    // read vo.showSkipText
                    voShowSkipText = vo.getShowSkipText();
                    // read vo.showClose
                    voShowClose = vo.getShowClose();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.ivClose.setVisibility(BindingConverters.booleanToVisible(voShowClose));
            this.tvRewardTip.setVisibility(BindingConverters.booleanToVisible(voShowSkipText));
        }
        // Only the 0x10 bit from invalidateAll reaches this branch, so ordinary vo updates do not
        // rebuild the shape.
        if ((dirtyFlags & 0x10L) != 0) {
            DaVinCiExpressionKt.daVinCi(this.tvRewardTip, DaVinCiExpression.shape().rectAngle().solid("#EDF6FF").corner("5dp"), null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
