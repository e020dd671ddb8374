/*
 * Builds the top section's binding by mapping each view id in IDS to slot i + 1. It also wires two
 * click listeners that forward taps to itemInteract. The variable setters only store their values
 * and executeBindings applies nothing, so no view here is driven by a binding expression.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.agency.widget.AgencyDetailTopSectionItemInteract;
import com.ralrarix.motorfans.modules.agency.widget.AgencyDetailTopSectionVO2;

/**
 * The dealer page's top section: the creator fills the views; the picture hands a tap to
 * itemInteract's onImgCardClick, the distance to its onDistanceGuideClick.
 */
public class AppVhAgencyDetailTopSectionBindingImpl extends AppVhAgencyDetailTopSectionBinding {
    /**
     * The order here fixes each view's slot, and it must match the index order the parent
     * constructor reads from views.
     */
    private static final int[] IDS = {R.id.vAgencyIV, R.id.vAgencyImgCntTV, R.id.vHaloAuthorIV, R.id.vSecondHandIV,
            R.id.vAgencyNameTV, R.id.vAgencyLevelTV, R.id.vAgencyAddressTV, R.id.vAgencyDistanceTV, R.id.vAgencyTagRV,
            R.id.vOnSaleBrandLL, R.id.vOnSaleBrandRV, R.id.vAgencyKingLL, R.id.vAgencyKingLL2, R.id.vNotPayShadowFL,
            R.id.vNotPayHintTV};
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: IDS[0], vAgencyIV, goes to slot 1 and IDS[14], vNotPayHintTV, goes to slot 15,
        // leaving slot 0 for the root.
        for (int i = 0; i < IDS.length; i++) sViewsWithIds.put(IDS[i], i + 1);
    }

    public AppVhAgencyDetailTopSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // IDS.length + 1 gives 16 slots: the root plus fifteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private AppVhAgencyDetailTopSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The listeners read mItemInteract at tap time, so an itemInteract set later still
        // receives taps, and a tap while none is set is ignored.
        vAgencyIV.setOnClickListener(v -> {
            if (mItemInteract != null) mItemInteract.onImgCardClick();
        });
        vAgencyDistanceTV.setOnClickListener(v -> {
            if (mItemInteract != null) mItemInteract.onDistanceGuideClick();
        });
        // Only schedules a pass; with executeBindings empty, that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable AgencyDetailTopSectionVO2 vo) {
        this.mVo = vo;
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder vh) {
        this.mVh = vh;
    }

    @Override
    public void setItemInteract(@Nullable AgencyDetailTopSectionItemInteract itemInteract) {
        this.mItemInteract = itemInteract;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable here feeds a binding expression.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables must be set through the typed setters rather
        // than by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
