package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of linearlayout_small_video_tag (the small video's tag row, inflated into
 * SmallVideoTagLayout); nothing reads its views.
 */
public abstract class LinearlayoutSmallVideoTagBinding extends ViewDataBinding {
    protected LinearlayoutSmallVideoTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
