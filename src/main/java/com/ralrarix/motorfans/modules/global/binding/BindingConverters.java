package com.ralrarix.motorfans.modules.global.binding;

import android.view.View;

/** Converters the data-binding layouts use. */
public final class BindingConverters {
    private BindingConverters() {
    }

    /** true shows the view, false (or null) removes it from the layout. */
    public static int booleanToVisible(Boolean visible) {
        return visible != null && visible ? View.VISIBLE : View.GONE;
    }

    public static int booleanToVisible(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
