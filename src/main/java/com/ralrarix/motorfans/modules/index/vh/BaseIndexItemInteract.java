/*
 * Callback for a dislike tap on an index item, with the tapped anchor view.
 */
package com.ralrarix.motorfans.modules.index.vh;

import android.view.View;

import androidx.annotation.NonNull;

public interface BaseIndexItemInteract {
    void onDislikeClicked(@NonNull BaseIndexVO2 indexVO2, @NonNull View anchor);
}
