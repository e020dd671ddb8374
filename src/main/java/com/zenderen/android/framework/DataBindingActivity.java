package com.zenderen.android.framework;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * A CommonActivity whose layout is a data-binding layout: binding holds it (null before the layout
 * is shown and after onDestroy). The page's bury-point context (createBuryPointContext) is made
 * before the layout and handed to the binding by bindBuryPointContext once the layout is shown.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends CommonActivity {
    protected B binding;
    /** The page's bury-point context, made by createBuryPointContext. */
    protected BuryPointContextWrapper buryPointContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        buryPointContext = createBuryPointContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    View inflateContent(int layout) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), layout, null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    void buildContent() {
        super.buildContent();
        bindBuryPointContext();
    }

    public B getBinding() {
        return binding;
    }

    public BuryPointContextWrapper getBuryPointContext() {
        return buryPointContext;
    }

    /** The page's bury-point context. */
    protected abstract BuryPointContextWrapper createBuryPointContext();

    /** Gives the binding the bury-point context (e.g. binding.setBp(buryPointContext)). */
    protected abstract void bindBuryPointContext();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
