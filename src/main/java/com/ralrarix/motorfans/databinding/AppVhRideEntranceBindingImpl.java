/*
 * Binds the ride entrance layout: it locates the views, keeps a bitmask of which bindable
 * variables changed, and in executeBindings writes the view object's distance into tvDistance and
 * attaches two click callbacks. Setters store the variable, set its dirty bit and request a
 * rebind. executeBindings then takes and clears the mask under the object lock and updates only
 * the views whose inputs changed. _internalCallbackOnClick dispatches click ids 1 and 2 to the
 * item interaction callback, passing the current view object.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

/**
 * The Listener role is why the constructor can pass this binding into both click listener objects
 * along with ids 1 and 2.
 */
public class AppVhRideEntranceBindingImpl extends AppVhRideEntranceBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 3 to 12; slots 0, 1 and 2
        // hold the root, tvDistance and layoutGo, which this table does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_riding_data, 3);
        sViewsWithIds.put(R.id.tv_normal, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.vh_rank_none, 6);
        sViewsWithIds.put(R.id.vh_rank_info, 7);
        sViewsWithIds.put(R.id.ride_vh_tv_rank, 8);
        sViewsWithIds.put(R.id.ride_vh_ranker_1, 9);
        sViewsWithIds.put(R.id.ride_vh_ranker_2, 10);
        sViewsWithIds.put(R.id.ride_vh_ranker_3, 11);
        sViewsWithIds.put(R.id.iv_go, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AppVhRideEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 through 12 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppVhRideEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.ralrarix.motorfans.common.MotorGenderView) bindings[9]
            , (com.ralrarix.motorfans.common.MotorGenderView) bindings[10]
            , (com.ralrarix.motorfans.common.MotorGenderView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.ralrarix.motorfans.view.CondensedTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // These three views are the ones absent from sViewsWithIds; their tags are cleared once
        // mapBindings has placed them.
        this.layoutGo.setTag(null);
        this.layoutRidingWrapper.setTag(null);
        this.tvDistance.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with only the full-refresh bit, which both masks in
                // executeBindings include, so the next pass reattaches listeners and rewrites the
                // distance.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has left a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not declared here; the
        // ids match those the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.home.near.widget.RideEntranceItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.home.near.widget.RideEntranceItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x1 falls in neither mask of executeBindings, so no view is touched; clicks
            // still see the new callback because they read the field when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Only stores the holder: no dirty bit, property notification or rebind follows, and
        // executeBindings never reads it.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Example: from a mask of 0 this leaves 0x4; 0x4 & 0xc is nonzero so tvDistance is
            // rewritten, while 0x4 & 0x8 is zero so the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since it passes a local field count of 0, so every
        // change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock means a setter that runs during
        // this pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2 vo = mVo;
        java.lang.String voDistance = null;

        // 0xc covers the vo bit and the full-refresh bit; a null vo leaves voDistance null, and
        // that null is what setText receives.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vo != null) {
                    // read vo.distance()
                    voDistance = vo.distance();
                }
        }
        // Runs only after invalidateAll, so listeners are attached once per full refresh rather
        // than on every vo change; the three trailing arguments are passed as null.
        if ((dirtyFlags & 0x8L) != 0) {
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.layoutGo, this.mCallback2, null, null, null);
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.layoutRidingWrapper, this.mCallback1, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, voDistance);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (layoutRidingWrapper) forwards to onBoardClicked2 and id 2 (layoutGo) to
        // onBoardClicked, each with the clicked view; with no callback set the click is ignored,
        // and vo is passed even when null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2 vo = mVo;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.RideEntranceItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;

                itemInteractJavaLangObjectNull = (itemInteract) != (null);
                if (itemInteractJavaLangObjectNull) {

                    itemInteract.onBoardClicked2(vo, callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vo
                com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2 vo = mVo;
                // itemInteract
                com.ralrarix.motorfans.modules.home.near.widget.RideEntranceItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;

                itemInteractJavaLangObjectNull = (itemInteract) != (null);
                if (itemInteractJavaLangObjectNull) {

                    itemInteract.onBoardClicked(vo, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInteract
        flag 1 (0x2L): vh
        flag 2 (0x4L): vo
        flag 3 (0x8L): null
    flag mapping end*/
}
