/*
 * Implements the app_vh_r_m7_day_time row. It captures the root layout, the total-day text and
 * gv7days, shows the value object's total-day string, and turns a click on the root into a call to
 * the item interaction's onSelectTime. The dirty bits are 0x1 for the value object, 0x2 for the
 * item interaction and 0x8 for a full refresh; setVh only stores its value. executeBindings
 * attaches the click listener only on a full refresh and rewrites the text on a value-object
 * change or a full refresh. The click handler reads mItemInteract at click time, so a newly set
 * interaction applies to the next click without any view update.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class AppVhRM7DayTimeBindingImpl extends AppVhRM7DayTimeBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gv_7days has an id, so mapBindings puts it at slot 2 by that id; slots 0 and 1 are found
        // through binding tags.
        sViewsWithIds.put(R.id.gv_7days, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView totalDayText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    public AppVhRM7DayTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: root layout at 0, total-day text at 1 and the RecyclerView at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhRM7DayTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalDayText = (android.widget.TextView) bindings[1];
        this.totalDayText.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every block in executeBindings fires on it, either
                // alone or inside the mask 0x9.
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
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeItemInteract) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVO2) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // This sets 0x2 and requests a rebind, but executeBindings tests only 0x1 and 0x8, so
            // the pass changes no view; the click handler reads the new value directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // 0x1 marks the value object; combined with 0x8 it forms the mask 0x9 that guards the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Only stored, with no dirty bit, since neither the bindings nor the click handler read
        // mVh.
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVO2 vo = mVo;
        java.lang.String voTotalDay = null;

        // A null vo leaves voTotalDay null, so the total-day text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (vo != null) {
                    // read vo.totalDay
                    voTotalDay = vo.getTotalDay();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh; later
            // value-object changes leave it in place.
            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.rootLayout, mRootClickListener, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This runs on the same 0x9 mask as the read above, so the text always reflects the vo
            // seen in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDayText, voTotalDay);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // itemInteract
        com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeItemInteract itemInteract = mItemInteract;



        // A null interaction turns the click into a no-op instead of throwing.
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {

            itemInteract.onSelectTime();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
