/*
 * Shows a zone name in a TextView inside a LinearLayout row, taken from a FeedMomentZoneVO2, and
 * sends clicks on the row or on the name to a FeedMomentZoneItemInteract. setVo and
 * setItemInteract store their values, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and then updates only the parts those
 * bits select. Click listeners are installed on a full pass, marked by 0x8, while the name and its
 * visibility follow the vo bit or 0x8. Both click paths call the same interact method with the vo
 * read at click time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.BindingConverters;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhFeedMomentZoneBindingImpl extends AppVhFeedMomentZoneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView zoneNameText;
    // listeners
    @Nullable
    private final View.OnClickListener zoneNameClickCallback;
    @Nullable
    private final View.OnClickListener rootClickCallback;
    // pending rebind bits: 0x1 vo, 0x2 itemInteract, 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhFeedMomentZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: the LinearLayout root at index 0 and the name TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhFeedMomentZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags were needed only for mapBindings to find the views, so they are cleared here.
        this.rootLayout.setTag(null);
        this.zoneNameText = (TextView) bindings[1];
        this.zoneNameText.setTag(null);
        setRootTag(root);
        // listeners
        zoneNameClickCallback = new OnClickListener(this, 2);
        // The ids given here come back as sourceId in _internalCallbackOnClick: 2 for the name
        // text and 1 for the root.
        rootClickCallback = new OnClickListener(this, 1);
        // Sets 0x8 so that the first pass installs both listeners and reads the vo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x8, whose pass already covers every
                // view setting.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so the all-ones start value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones the setters pass to notifyPropertyChanged; an unmatched id
        // returns false and stores nothing.
        if (36 == variableId) {
            setVo((FeedMomentZoneVO2) variable);
        }
        else if (21 == variableId) {
            setItemInteract((FeedMomentZoneItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentZoneVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // In this class vo uses bit 0x1, not 0x4 as in the circle binding, and the masks in
            // executeBindings are built to match.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setItemInteract(@Nullable FeedMomentZoneItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // This bit is not tested by any mask in executeBindings: the click handlers read
            // mItemInteract when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // Neither flagged nor announced, because no view reads vh.
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field under the lock means a setter called mid-pass
            // marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedMomentZoneVO2 moVo = mVo;
        boolean moVoShowHint = false;
        String moVoZoneName = null;
        FeedMomentZoneItemInteract itemInteract = mItemInteract;

        // 0x9 is the vo bit 0x1 plus the full bit 0x8. After setVo alone, 0x1 & 0x9 is nonzero, so
        // name and hint are read, and 0x1 & 0x8 is zero, so the listeners are not reinstalled.
        // After setItemInteract alone, 0x2 & 0x9 and 0x2 & 0x8 are both zero and no view changes.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null vo, the name stays null and showHint stays false, and those defaults
                // are what the views receive.
                if (moVo != null) {
                    // read moVo.showHint
                    moVoShowHint = moVo.getShowHint();
                    // read moVo.zoneName()
                    moVoZoneName = moVo.zoneName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root and the name each get their own listener, so clicks on either reach
            // _internalCallbackOnClick with a different sourceId.
            ViewBindingKt.setClickedWithTrack2(this.rootLayout, this.rootClickCallback, (BuryPointContext) null, (String) null, (Integer) null);
            ViewBindingKt.setClickedWithTrack2(this.zoneNameText, this.zoneNameClickCallback, (BuryPointContext) null, (String) null, (Integer) null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.zoneNameText, moVoZoneName);
            // The hint flag drives the visibility of the name text through
            // BindingConverters.booleanToVisible.
            this.zoneNameText.setVisibility(BindingConverters.booleanToVisible(moVoShowHint));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids other than 1 and 2 fall through the switch with no action.
        switch(sourceId) {
            case 2: {
                FeedMomentZoneVO2 moVo = mVo;
                FeedMomentZoneItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;



                // A missing item interact makes the click a no-op; a null vo is passed on
                // unchanged.
                itemInteractJavaLangObjectNull = (itemInteract) != (null);
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.onFeedMomentZoneItemClick(moVo);
                }
                break;
            }
            // A click on the root ends in the same call as a click on the name.
            case 1: {
                FeedMomentZoneVO2 moVo = mVo;
                FeedMomentZoneItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;



                itemInteractJavaLangObjectNull = (itemInteract) != (null);
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.onFeedMomentZoneItemClick(moVo);
                }
                break;
            }
        }
    }
}
