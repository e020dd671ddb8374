/*
 * Supplies the host view, dim colour and background-click handling for an overlay.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import android.view.ViewGroup;

public interface BackgroundAnchor {

    ViewGroup getParentView();

    int getDimColor();

    void onBackgroundClicked();
}
