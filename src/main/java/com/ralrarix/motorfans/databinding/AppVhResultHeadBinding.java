package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadItemInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadVO2;

/**
 * Binding for R.layout.app_vh_result_head. No views are exposed. It has three variables, and the
 * subclass reads only the item interact.
 */
public abstract class AppVhResultHeadBinding
        extends ViewDataBinding {
    @Bindable
    public ResultHeadItemInteract mItemInteract;
    @Bindable
    public DataBindingViewHolder mVh;
    @Bindable
    public ResultHeadVO2 mVo;

    @NonNull
    public static AppVhResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhResultHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and attachToRoot false: the caller must attach the returned root. The cast
        // holds only while this layout id maps to this class.
        return (AppVhResultHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_result_head, null, false, bindingComponent);
    }

    @NonNull
    public static AppVhResultHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppVhResultHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AppVhResultHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_vh_result_head, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of app_vh_result_head, or the cast fails.
     */
    public static AppVhResultHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppVhResultHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppVhResultHeadBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_vh_result_head);
    }

    @Nullable
    public ResultHeadItemInteract getItemInteract() {
        return mItemInteract;
    }

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    @Nullable
    public ResultHeadVO2 getVo() {
        return mVo;
    }

    /**
     * Sets the mItemInteract variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param ItemInteract the new value for mItemInteract
     */
    public abstract void setItemInteract(@Nullable ResultHeadItemInteract ItemInteract);

    /**
     * Sets the mVh variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param Vh the new value for mVh
     */
    public abstract void setVh(@Nullable DataBindingViewHolder Vh);

    /**
     * Sets the mVo variable, rebinding the layout if the changed value is used in one or
     * more binding expressions.
     *
     * @param Vo the new value for mVo
     */
    public abstract void setVo(@Nullable ResultHeadVO2 Vo);

    /**
     * No view arguments because the layout exposes none by id. The subclass passes localFieldCount
     * 0.
     */
    public AppVhResultHeadBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }

}
