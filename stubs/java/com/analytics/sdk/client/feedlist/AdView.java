// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client.feedlist;

import android.view.View;

/** A loaded feed ad; this stand-in never loads one. */
public interface AdView {
    View getView();

    void render();

    void recycle();
}
