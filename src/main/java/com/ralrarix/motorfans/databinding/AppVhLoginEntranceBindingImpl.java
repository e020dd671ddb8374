/*
 * Binds the login entrance row, whose only dynamic work is styling the background of the entrance
 * text view. The constructor maps four views, passes three of them to the parent and then
 * invalidates. The first executeBindings pass sees bit 0x1 and applies a filled rectangle with
 * 20dp corners through DaVinCiExpressionKt. There are no variables, so setVariable accepts every
 * id, and after that first pass nothing raises a dirty bit again unless invalidateAll is called.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

public class AppVhLoginEntranceBindingImpl extends AppVhLoginEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The user-info container and the avatar are mapped by id to slots 2 and 3; the text view
        // in slot 1 is found by its tag, which the constructor later clears.
        sViewsWithIds.put(R.id.vh_user_info_rl_user, 2);
        sViewsWithIds.put(R.id.vh_login_entrance_avatar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppVhLoginEntranceBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 4 covers slots 0 to 3: root, entrance text, container and avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppVhLoginEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.ralrarix.motorfans.common.MotorGenderView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vhLoginEntrance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; when set, the next pass restyles the text
                // view background.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id, including ids this layout does not declare, and stores nothing.
        boolean variableSet = true;
            return variableSet;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The solid colour is given as the reference string "@i1", which is passed to the
            // shape builder unchanged.
            DaVinCiExpression.Shape shape = DaVinCiExpression.shape().rectAngle().solid("@i1").corner("20dp");
            // One null expression fills all six remaining expression arguments, so only the base
            // shape is applied.
            DaVinCiExpression expression = null;
            DaVinCiExpressionKt.daVinCi(vhLoginEntrance, shape, expression, expression, expression, expression, expression, expression);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
