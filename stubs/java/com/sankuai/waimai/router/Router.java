// Stand-in for WMRouter's com.sankuai.waimai.router.Router (Meituan WMRouter), which no package
// registry serves.
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.UriRequest;

/** The app-wide entry: set up once with init(), then opens pages by path. */
public final class Router {

    private static DefaultRootUriHandler rootHandler;

    private Router() {
    }

    public static void init(DefaultRootUriHandler handler) {
        rootHandler = handler;
    }

    /** Reads the route table now rather than at the first request. */
    public static void lazyInit() {
        getRootHandler().lazyInit();
    }

    public static DefaultRootUriHandler getRootHandler() {
        if (rootHandler == null) {
            throw new IllegalStateException("Router.init was not called");
        }
        return rootHandler;
    }

    public static void startUri(Context context, String uri) {
        startUri(new DefaultUriRequest(context, uri));
    }

    public static void startUri(UriRequest request) {
        getRootHandler().startUri(request);
    }
}
