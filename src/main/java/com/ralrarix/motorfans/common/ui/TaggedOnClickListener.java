package com.ralrarix.motorfans.common.ui;

import android.view.View;

/**
 * A click listener that carries a value from where it was made to its onClick (e.g. the list
 * position a dialog's button acts on).
 */
public abstract class TaggedOnClickListener<T> implements View.OnClickListener {
    private final T tag;

    public TaggedOnClickListener(T tag) {
        this.tag = tag;
    }

    public T getTag() {
        return tag;
    }
}
