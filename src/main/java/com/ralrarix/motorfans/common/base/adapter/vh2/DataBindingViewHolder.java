package com.ralrarix.motorfans.common.base.adapter.vh2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A list cell whose views come from a data-binding layout; the creator or the subclass puts the
 * item into the binding's variables.
 */
public class DataBindingViewHolder<T, B extends ViewDataBinding> extends AbsViewHolder2<T> {

    private final B binding;

    @SuppressWarnings("unchecked")
    public DataBindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = (B) binding;
    }

    public B getBinding() {
        return binding;
    }

    /** The same binding (the name other cells read it by). */
    public B getViewDataBinding() {
        return binding;
    }

    /**
     * The views are the binding's; nothing to look up.
     */
    @Override
    public void bindViews() {
    }

    @Override
    public void setData(T data) {
    }
}
