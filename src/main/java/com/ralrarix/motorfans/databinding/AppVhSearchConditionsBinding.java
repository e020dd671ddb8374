/*
 * Declares the search conditions row binding, whose only member is the FrameLayout container,
 * assigned once by the constructor from the mapped views.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of app_vh_search_conditions (a search list's conditions row): its container.
 */
public abstract class AppVhSearchConditionsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * The implementation passes 0 for _localFieldCount.
     */
    protected AppVhSearchConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
