/*
 * Implements the recommended-circles binding with a single dirty boolean instead of a bit mask.
 * invalidateAll sets it and requests a rebind; executeBindings clears it and installs the click
 * listener on "more". The setters write the public fields and schedule nothing. setVariable
 * accepts no id, so variables must go through the typed setters.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemInteract;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVH2;

/** "more" calls the item interact of the moment of the click; the holder is only kept. */
public class AppVhFeedRcBindingImpl extends AppVhFeedRcBinding {

    /**
     * Indices: "more" at 1, pages at 2 and the root at 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vh_feed_rc_more, 1);
        sViewsWithIds.put(R.id.vh_feed_rc_pages, 2);
    }

    /**
     * True from invalidateAll until executeBindings runs; it starts false, but the constructor
     * sets it.
     */
    private boolean mDirty;

    public AppVhFeedRcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root, "more" and pages.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppVhFeedRcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic setVariable calls never reach setItemInteract or
        // setVh.
        return false;
    }

    @Override
    public void setItemInteract(@Nullable FeedRcItemInteract itemInteract) {
        // The click still sees a new value without a rebind, because the listener reads the field
        // when tapped.
        this.mItemInteract = itemInteract;
    }

    @Override
    public void setVh(@Nullable FeedRcVH2 vh) {
        this.mVh = vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        // Each rebind replaces the listener with a fresh lambda; while itemInteract is null, a tap
        // does nothing.
        vhFeedRcMore.setOnClickListener(v -> {
            // Copied to a local so the null check and the call use the same object even if the
            // field changes in between.
            FeedRcItemInteract itemInteract = mItemInteract;
            if (itemInteract != null) itemInteract.onMoreClicked();
        });
    }
}
