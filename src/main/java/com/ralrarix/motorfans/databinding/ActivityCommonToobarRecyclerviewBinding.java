package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_common_toobar_recyclerview (a bar over a list, e.g. the more same-level new cars); the page reaches its views itself.
 */
public abstract class ActivityCommonToobarRecyclerviewBinding extends ViewDataBinding {
    protected ActivityCommonToobarRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
