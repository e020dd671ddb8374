/*
 * Binds the sign-info layout and gives its inner sign frame a coloured shape background once. The
 * constructor maps the layout's 14 views into an array at the slots named in sViewsWithIds and
 * passes them up to the parent constructor. It then calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. Later, executeBindings reads and clears the flags under this
 * object's lock and applies the background when that bit is set. No variables are declared, so
 * that background is the only thing this class ever binds.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;

public class AppVhSignInfoBindingImpl extends AppVhSignInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide where mapBindings puts each view in the bindings array, and
        // the constructor reads the same numbers, so both places must change together. Slots 0 and
        // 1 are not listed here; they hold the two FrameLayouts.
        sViewsWithIds.put(R.id.fg_mine_rl_sign, 2);
        sViewsWithIds.put(R.id.fg_mine_ll_cnt, 3);
        sViewsWithIds.put(R.id.tv_tag_energy, 4);
        sViewsWithIds.put(R.id.fg_mine_tv_energy_tag, 5);
        sViewsWithIds.put(R.id.fg_mine_tv_energy, 6);
        sViewsWithIds.put(R.id.fg_mine_tv_gift_tag, 7);
        sViewsWithIds.put(R.id.fg_mine_tv_gift, 8);
        sViewsWithIds.put(R.id.ll_sign_view, 9);
        sViewsWithIds.put(R.id.tv_sign, 10);
        sViewsWithIds.put(R.id.tv_sign_value, 11);
        sViewsWithIds.put(R.id.vh_sign_rl_task, 12);
        sViewsWithIds.put(R.id.vh_sign_rl_energy, 13);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout signFrame;

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value.
     */
    private long dirtyFlags = -1;
    public AppVhSignInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array: one slot for each index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppVhSignInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag that the layout left on the frame for locating it.
        this.rootFrame.setTag(null);
        this.signFrame = (FrameLayout) bindings[1];
        this.signFrame.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; it marks the background step in
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and the value is not stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock means that a rebind requested while this
        // runs sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the colour resource and a one-element integer list holding 6 to the shared
            // background helper; the last parameter is null.
            ViewBindingKt.setSimpleColoredShapeBackground(this.signFrame, R.color.primary_bg_dark, ViewBindingJava.asIntList(6), null);
        }
    }
}
