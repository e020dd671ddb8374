package com.ralrarix.motorfans.modules.account;

import android.content.Context;

/** Sizes for the views the app adds to the operator's one-key sign-in page. */
final class ResHelper {

    private ResHelper() {
    }

    /** dp in pixels on this screen. */
    static int dipToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
