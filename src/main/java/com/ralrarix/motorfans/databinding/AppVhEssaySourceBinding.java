/*
 * Declares the essay source row's binding. It has no view fields, since the root itself is the
 * row, and three public variables that the subclass's setters write.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.detail.vh.EssaySourceItemInteract;
import com.ralrarix.motorfans.modules.detail.vh.EssaySourceVO2;

/**
 * Binding of app_vh_essay_source (an essay's source row, made by EssaySourceVHCreator): the row
 * shows the source's name, and a tap hands the row's VO to itemInteract.
 */
public abstract class AppVhEssaySourceBinding extends ViewDataBinding {
    public EssaySourceItemInteract mItemInteract;
    public DataBindingViewHolder mVh;
    public EssaySourceVO2 mVo;

    /**
     * Passes no views; the subclass keeps the root view itself.
     */
    protected AppVhEssaySourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemInteract(@Nullable EssaySourceItemInteract itemInteract);

    @Nullable
    public EssaySourceItemInteract getItemInteract() {
        return mItemInteract;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public abstract void setVo(@Nullable EssaySourceVO2 vo);

    @Nullable
    public EssaySourceVO2 getVo() {
        return mVo;
    }
}
