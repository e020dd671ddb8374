/*
 * Binds one feed item layout to a SignDynamicVO2. executeBindings copies the view object's image
 * URL, certify list, user name, sign tips and dateline into an author view and three text views,
 * and a click on the root layout reaches the item interaction. Setters record what changed as bits
 * in dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views tied to them. The constructor must finish wiring views before
 * invalidateAll so the first pass can bind every view.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HaloAuthorView;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.binding.BindingConverters;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicItemInteract;
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhFeedSignDynamicBindingImpl extends AppVhFeedSignDynamicBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions of their own go to slots 5 and 6 of the bindings
     * array, after the five tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.rv_dynamic_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final HaloAuthorView authorView;
    @NonNull
    private final android.widget.TextView userNameView;
    @NonNull
    private final android.widget.TextView signTipsView;
    @NonNull
    private final android.widget.TextView datelineView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10 before any
     * binding pass.
     */
    private long dirtyFlags = -1L;
    public AppVhFeedSignDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the tagged views 0 to 4 and the id-only views 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppVhFeedSignDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields is passed here, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the tag is
        // free again; the same holds for the three text views below.
        this.containerLayout.setTag(null);
        this.authorView = (HaloAuthorView) bindings[1];
        this.authorView.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[2];
        this.userNameView.setTag(null);
        this.signTipsView = (android.widget.TextView) bindings[3];
        this.signTipsView.setTag(null);
        this.datelineView = (android.widget.TextView) bindings[4];
        this.datelineView.setTag(null);
        // Stores this binding on the root view so lookups that start from the view find it.
        setRootTag(root);
        // listeners
        this.clickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x10 is set, but it is also part of the 0x18 mask, so the next executeBindings
        // both installs the click listener and rebinds all view object data.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 7, 42, 73 and 78 go to bp, itemInteract, vh and vo. Any other id returns false so
        // the caller can tell this layout has no such variable, and a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setBp((BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((SignDynamicItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((SignDynamicVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable BuryPointContext Bp) {
        // Only stored: no dirty bit is set and no rebind is requested, because no binding
        // expression reads it.
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable SignDynamicItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so no view changes. The click
            // callback reads mItemInteract at the moment of the click instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // Only stored without a rebind, the same as setBp.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable SignDynamicVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18 mask, so the next pass rewrites the author view, the
            // three texts and the two visibilities.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vo
        SignDynamicVO2 vo = mVo;
        // itemInteract
        SignDynamicItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;



        // Both fields were first copied to locals, so a setter on another thread cannot null
        // itemInteract between this check and the call.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {




            // A click that arrives with no interaction set is dropped, and vo is passed along even
            // when it is null.
            itemInteract.onItemClick(vo);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running during the
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field currentVo
        SignDynamicVO2 vo = mVo;
        // field currentVoUserImgUrl
        java.lang.String vo_getUserImgUrl = null;
        // field currentVoSignTips
        java.lang.String vo_getSignTips = null;
        // field currentVoNotPostMoment
        boolean vo_getNotPostMoment = false;
        // field currentVoCertifyList
        java.util.List<com.ralrarix.motorfans.entity.base.AuthorCertifyEntity> vo_getCertifyList = null;
        // field currentVoDateline
        java.lang.String vo_getDateline = null;
        // field currentVoUserName
        java.lang.String vo_getUserName = null;

        // Example: after setVo alone the flags are 0x8, and 0x8 & 0x18 is nonzero, so this block
        // runs. With a null vo the locals keep their null and false defaults, and those defaults
        // are what get bound.
        if ((dirtyFlags & 0x18L) != 0) {



                if (vo != null) {
                    // read currentVo.userImgUrl
                    vo_getUserImgUrl = vo.getUserImgUrl();
                    // read currentVo.signTips
                    vo_getSignTips = vo.getSignTips();
                    // read currentVo.notPostMoment
                    vo_getNotPostMoment = vo.getNotPostMoment();
                    // read currentVo.certifyList
                    vo_getCertifyList = vo.getCertifyList();
                    // read currentVo.dateline
                    vo_getDateline = vo.getDateline();
                    // read currentVo.userName
                    vo_getUserName = vo.getUserName();
                }
        }
        // With flags of 0x8, 0x8 & 0x10 is zero, so a new vo does not reinstall the listener. The
        // listener is set only after invalidateAll, since it never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            UiViewBindingKt.setClickedWithTrack2(this.containerLayout, this.clickListener, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingKt.displayAuthorInfo(this.authorView, vo_getUserImgUrl, vo_getCertifyList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, vo_getUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTipsView, vo_getSignTips);
            // Sign tips and dateline share one visibility value, both taken from notPostMoment
            // through BindingConverters.booleanToVisible.
            this.signTipsView.setVisibility(BindingConverters.booleanToVisible(vo_getNotPostMoment));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datelineView, vo_getDateline);
            this.datelineView.setVisibility(BindingConverters.booleanToVisible(vo_getNotPostMoment));
        }
    }
    /* flag mapping
        flag 1 (0x2L): itemInteract
        flag 3 (0x8L): vo
        flag 4 (0x10L): null
    flag mapping end*/
}
