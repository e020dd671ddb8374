/*
 * Fills a FrameLayout row and its TextView from a FeedMomentCircleVO2 and forwards clicks on the
 * row to a FeedMomentCircleItemInteract. Each setter stores its value in the protected field, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The 0x8 bit, set by
 * invalidateAll in the constructor, makes a full pass install the click listener and background,
 * while the name text is refreshed whenever the vo bit or 0x8 is set. The click callback reads mVo
 * and mItemInteract when the click happens, not when the views are bound.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;

import osp.leobert.android.tracker.BuryPointContext;

public class AppVhFeedMomentCircleBindingImpl extends AppVhFeedMomentCircleBinding implements OnClickListener.Listener {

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
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView displayNameText;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;
    // pending rebind bits: 0x1 itemInteract, 0x4 vo, 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppVhFeedMomentCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the two mapped views: the root FrameLayout at index 0 and the
        // TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppVhFeedMomentCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there are no observable fields for onFieldChange to watch.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // mapBindings used the view tags to find the views; they are reset to null once the views
        // are held in fields.
        this.rootLayout.setTag(null);
        this.displayNameText = (TextView) bindings[1];
        this.displayNameText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x8 so that the first executeBindings applies
        // every view setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any single bits still pending are covered by the full
                // pass that 0x8 requests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field holds
            // before the constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those this class passes to notifyPropertyChanged, 21 for itemInteract and
        // 36 for vo. An unknown id changes nothing and returns false.
        if (21 == variableId) {
            setItemInteract((FeedMomentCircleItemInteract) variable);
        }
        else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else if (36 == variableId) {
            setVo((FeedMomentCircleVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable FeedMomentCircleItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bits accumulate, so several setter calls made before the next pass are handled by a
        // single executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // No dirty bit and no notification: no view reads this value, so setting it never causes a
        // rebind.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable FeedMomentCircleVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedMomentCircleItemInteract itemInteract = mItemInteract;
        CharSequence moVoDisplayName = null;
        FeedMomentCircleVO2 moVo = mVo;

        // 0xc joins the vo bit 0x4 and the full bit 0x8. After setVo alone, dirtyFlags is 0x4: 0x4
        // & 0xc is nonzero, so the text is read and set, and 0x4 & 0x8 is zero, so the listener
        // and background are left as they are. After setItemInteract alone, 0x1 matches neither
        // mask and no view changes.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null vo the name stays null, and that null is what reaches the text view.
                if (moVo != null) {
                    // read moVo.getDisplayName()
                    moVoDisplayName = moVo.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on a full pass. The listener object never changes because it is created
            // once in the constructor.
            ViewBindingKt.setClickedWithTrack2(this.rootLayout, this.clickCallback, (BuryPointContext) null, (String) null, (Integer) null);
            ViewBindingKt.setSimpleColoredShapeBackground(this.displayNameText, R.color.bg_1aff3c08_bg_ffebe5, ViewBindingJava.asIntList(10), (Boolean) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.displayNameText, moVoDisplayName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        FeedMomentCircleVO2 moVo = mVo;
        FeedMomentCircleItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;



        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        // A click with no item interact set is ignored. A null vo is passed through unchanged.
        if (itemInteractJavaLangObjectNull) {


            itemInteract.onFeedMomentCircleItemClick(moVo);
        }
    }
}
