package com.ralrarix.motorfans.common.utils;

import android.view.View;

import androidx.annotation.IdRes;

/** View helpers of the pages. */
public final class UiUtil {
    private UiUtil() {
    }

    /**
     * Gives a view found by the page's binding the id under which the page's own code knows it (the
     * binding may have found it under an older id).
     */
    public static void bindView(View view, @IdRes int id) {
        if (view != null && view.getId() != id) {
            view.setId(id);
        }
    }
}
