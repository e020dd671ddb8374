/*
 * Drives the near-city tip row. It shows vo.getCityName() in tvNearByTitle and shows
 * vo.getZoneTitle() in a second TextView, which is hidden when the zone title is empty. A tap on
 * that second view becomes itemInteract.toZoneDetail(vo). The vo and itemInteract setters set
 * dirty bits and request a rebind. executeBindings reads and clears the bits, rewrites both texts
 * when vo or a full refresh is pending, and attaches the click listener only on a full refresh.
 * The click path reads mVo and mItemInteract at tap time.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppVhNearCityTipBindingImpl extends AppVhNearCityTipBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the zone title and is the view the click listener is attached to.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AppVhNearCityTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tvNearByTitle at 1 and the zone-title view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhNearCityTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The tags are cleared after capture so these views no longer carry binding markers.
        this.tvNearByTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first pass, which sees bit 0x8, attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 selects both the text branch (mask 0xc) and the listener branch.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. Ids 42, 73 and 78 go to the typed setters, and an object of
        // the wrong type makes the cast throw.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.home.vh.NearCityTipItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.home.vh.NearCityTipItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x1 is in no mask tested below, so no view changes. The click callback reads
            // mItemInteract when tapped and still picks up the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Stored only; nothing in this class reads mVh.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xc, so the next pass rewrites both texts and the zone
            // view's visibility.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Snapshot and reset under the setters' lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voCityName = null;
        java.lang.String voZoneTitle = null;
        com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2 vo = mVo;
        int ifVar1tvzoneTitleandvoZoneTitleisEmpty = 0;
        boolean tvzoneTitleandvoZoneTitleisEmpty = false;

        // Mask 0xc covers vo (0x4) and full refresh (0x8). Example: a zoneTitle of "" or null
        // gives GONE, and "abc" gives VISIBLE. A null vo leaves both strings null, which hides the
        // zone view and clears the city text.
        if ((dirtyFlags & 0xcL) != 0) {



                if (vo != null) {
                    // read vo.cityName()
                    voCityName = vo.getCityName();
                    // read vo.zoneTitle()
                    voZoneTitle = vo.getZoneTitle();
                }


                // read TextUtils.isEmpty(vo.zoneTitle)
                tvzoneTitleandvoZoneTitleisEmpty = android.text.TextUtils.isEmpty(voZoneTitle);
            if((dirtyFlags & 0xcL) != 0) {
                if(tvzoneTitleandvoZoneTitleisEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(vo.zoneTitle) ? View.GONE : View.VISIBLE
                ifVar1tvzoneTitleandvoZoneTitleisEmpty = ((tvzoneTitleandvoZoneTitleisEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, voZoneTitle);
            this.mboundView2.setVisibility(ifVar1tvzoneTitleandvoZoneTitleisEmpty);
            TextViewBindingAdapter.setText(this.tvNearByTitle, voCityName);
        }
        // Only a full refresh attaches the listener, since mCallback1 never changes after
        // construction. The three trailing arguments are passed as null.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView2, mCallback1, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2 vo = mVo;
        com.ralrarix.motorfans.modules.home.vh.NearCityTipItemInteract itemInteract = mItemInteract;
        boolean itemInteractJavaLangObjectNull = false;
        // itemInteract != null
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        // With no itemInteract set, the tap is ignored.
        if (itemInteractJavaLangObjectNull) {



            // vo is passed as is, and it is null if setVo was never called or was given null.
            itemInteract.toZoneDetail(vo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInteract
        flag 2 (0x4L): vo
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(vo.zoneTitle) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(vo.zoneTitle) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
