/*
 * Binds a moment zone row made of a bordered, clickable FrameLayout, a CircleImageView for the
 * zone logo and a TextView for the zone name. Setting vo or itemInteract marks a dirty bit and
 * schedules a rebind. When the vo bit 0x8 or the full-invalidate bit 0x10 is set, executeBindings
 * reads logo and zoneName from vo and pushes them into the views. It styles the frame and attaches
 * the click listener only on 0x10. A click reaches _internalCallbackOnClick, which hands the
 * current vo to itemInteract.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneVO2;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;
import osp.leobert.android.tracker.BuryPointContext;

public class AppVhMomentZoneBindingImpl extends AppVhMomentZoneBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; the three views are found through their tags, and the constructor
        // clears each tag after mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ralrarix.motorfans.common.ui.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mRootCallback;

    public AppVhMomentZoneBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 gives slot 0 to the root frame, slot 1 to the logo image and slot 2 to the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhMomentZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The parent receives no views, so this class casts and keeps all three itself.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralrarix.motorfans.common.ui.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mRootCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; when it is set, executeBindings both styles the
                // frame and reloads the logo and name.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to bp, 21 to itemInteract, 33 to vh and 36 to vo; any other id returns false
        // so the caller knows the variable is not declared here.
        if (4 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (36 == variableId) {
            setVo((com.ralrarix.motorfans.modules.global.widget.FeedMomentZoneVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable FeedMomentZoneItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x2 marks an itemInteract change; no view update tests it, because the click
            // callback reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable FeedMomentZoneVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x8 marks a vo change; together with 0x10 it makes up the mask 0x18 that
            // triggers reading and showing the logo and name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during this pass sets a new
            // bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String logo = null;
        FeedMomentZoneItemInteract itemInteract = mItemInteract;
        String zoneName = null;
        FeedMomentZoneVO2 vo = mVo;

        // Example: setVo after the first pass leaves the flags at 0x8. Since 0x8 & 0x18 is
        // nonzero, the logo and name refresh; since 0x8 & 0x10 is 0, the frame is not restyled.
        if ((dirtyFlags & 0x18L) != 0) {


                // A null vo leaves logo and zoneName null, and both are still passed to the image
                // loader and the text view below.
                if (vo != null) {
                    // read vo.logo
                    logo = vo.getLogo();
                    // read vo.zoneName()
                    zoneName = vo.zoneName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Rounded 15dp corners with a 1dp border whose colour is the reference string "@i1".
            DaVinCiExpression.Shape shape = DaVinCiExpression.shape().rectAngle().corner("15dp").stroke("1dp", "@i1");
            DaVinCiExpression expression = null;
            DaVinCiExpressionKt.daVinCi(mboundView0, shape, expression, expression, expression, expression, expression, expression);
            // The tracking context, string and integer arguments are all null.
            ViewBindingKt.setClickedWithTrack2(mboundView0, mRootCallback, (BuryPointContext) null, (String) null, (Integer) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs under the same 0x18 mask as the read above, so the values shown always come
            // from the vo read in this pass.
            ImageLoader.adapterLoadImg(this.mboundView1, logo);
            TextViewBindingAdapter.setText(this.mboundView2, zoneName);
        }
    }
    /**
     * Only the root listener, with source id 1, exists, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // itemInteract.onFeedMomentZoneItemClick(vo)
        FeedMomentZoneVO2 vo = mVo;
        // Copied into locals so the null check and the call see the same itemInteract even if a
        // setter runs in between.
        FeedMomentZoneItemInteract itemInteract = mItemInteract;
        // Without an itemInteract the click is dropped; a null vo is still passed through.
        if (itemInteract != null) {
            itemInteract.onFeedMomentZoneItemClick(vo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
