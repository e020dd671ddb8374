// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client.feedlist;

/** Width and height asked for (-1 match parent, -2 wrap content). */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
