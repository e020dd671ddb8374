/*
 * Sets up a pull-to-refresh frame layout whose every constructor installs a PtrHeaderView as both
 * the header and its UI handler, sets a minimum loading time of 1000 and disables pulling while
 * the user drags horizontally.
 */
package com.ralrarix.motorfans.common.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MtPullToRefreshLayout extends PtrClassicFrameLayout {
    public MtPullToRefreshLayout(Context context) {
        super(context);
        setupHeader();
    }

    public MtPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHeader();
    }

    public MtPullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupHeader();
    }


    private void setupHeader() {
        this.setLoadingMinTime(1000);
        PtrHeaderView headLayout = new PtrHeaderView(getContext());
        this.setHeaderView(headLayout);
        // Registering the header as a handler is what feeds it the reset, begin and position
        // callbacks; as a header view alone it would never animate.
        this.addPtrUIHandler(headLayout);
        this.disableWhenHorizontalMove(true);
    }
}
