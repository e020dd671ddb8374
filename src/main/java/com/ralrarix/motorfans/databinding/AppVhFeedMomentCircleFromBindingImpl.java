/*
 * Implements the circle-row binding by mapping the inflated views and tracking changed variables
 * in a bit mask. On each rebind it shows the root FrameLayout only when vo carries a non-empty
 * circle list. setVo and setItemInteract each set their bit, notify observers and schedule a
 * rebind. executeBindings takes and clears the mask under the object's lock, then acts only when
 * the vo bit or the invalidate-all bit is set.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleFromItemInteract;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleFromVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;

import java.util.List;

/**
 * The row shows while vo has circles and collapses when it has none. The list's rows are filled by
 * the view holder (FeedMomentCircleFromVHCreator); itemInteract and vh are only stored.
 */
public class AppVhFeedMomentCircleFromBindingImpl extends AppVhFeedMomentCircleFromBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id to map; it lands at index 1 of the bindings array, after the
        // root at 0.
        sViewsWithIds.put(R.id.vh_feed_moment_circles, 1);
    }

    /**
     * The layout root, kept so the whole row's visibility can be toggled.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /** 0x1 vo, 0x2 itemInteract, 0x4 all. */
    private long mDirtyFlags = -1L;

    public AppVhFeedMomentCircleFromBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views to collect: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppVhFeedMomentCircleFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets visibility even if vo is never set, in
        // which case the row ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask: 0x4 alone makes executeBindings recompute
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 at construction and 0x4 after invalidateAll count as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 36, 21 and 33 route to the typed setters; any other id returns false, so callers can
        // tell the layout has no such variable.
        if (36 == variableId) {
            setVo((FeedMomentCircleFromVO2) variable);
        } else if (21 == variableId) {
            setItemInteract((FeedMomentCircleFromItemInteract) variable);
        } else if (33 == variableId) {
            setVh((DataBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVo(@Nullable FeedMomentCircleFromVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            // Setting vo twice before a pass still leaves one bit set and one rebind queued.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding about the change before the rebind is queued.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setItemInteract(@Nullable FeedMomentCircleFromItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized (this) {
            // The 0x2 bit is recorded, but executeBindings masks with 0x5, so an itemInteract-only
            // change clears the mask without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // Only stored: there is no dirty bit, no notification and no rebind, so a vh change alone
        // schedules nothing.
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means setter calls made while views update
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one vo.
        FeedMomentCircleFromVO2 vo = mVo;
        // 0x5 is the vo bit 0x1 plus the invalidate bit 0x4. Example: after setVo and
        // setItemInteract the mask is 0x3, and 0x3 & 0x5 = 0x1, so visibility is recomputed. After
        // setItemInteract alone, 0x2 & 0x5 = 0 and nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {
            List<? extends FeedMomentCircleVO2> circles = vo != null ? vo.getCircles() : null;
            // A null vo, a null list and an empty list all give false. A vo with 3 circles shows
            // the row; a vo with none sets GONE, so the row takes no space.
            boolean hasCircles = circles != null && !circles.isEmpty();
            this.mboundView0.setVisibility(hasCircles ? View.VISIBLE : View.GONE);
        }
    }
}
