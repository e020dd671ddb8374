package com.zenderen.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * A CommonFragment whose layout is a data-binding layout: binding holds it while the view exists.
 * The bury-point context is made when the fragment is created and given to the binding once the
 * view is made.
 */
public abstract class DataBindingFragment<B extends ViewDataBinding> extends CommonFragment {
    protected B binding;
    protected BuryPointContextWrapper buryPointContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        buryPointContext = createBuryPointContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    View inflateRoot(LayoutInflater inflater, int layout, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (binding != null) binding.setLifecycleOwner(getViewLifecycleOwner());
        bindBuryPointContext();
        super.onViewCreated(view, savedInstanceState);
    }

    public B getBinding() {
        return binding;
    }

    public BuryPointContextWrapper getBuryPointContext() {
        return buryPointContext;
    }

    protected abstract BuryPointContextWrapper createBuryPointContext();

    protected abstract void bindBuryPointContext();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
