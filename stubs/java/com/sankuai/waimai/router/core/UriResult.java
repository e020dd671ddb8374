// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriResult (Meituan WMRouter), which no
// package registry serves: the result codes that a request ends with.
package com.sankuai.waimai.router.core;

public final class UriResult {
    /** The page was started. */
    public static final int CODE_SUCCESS = 200;
    /** An interceptor refused the request. */
    public static final int CODE_FORBIDDEN = 403;
    /** No page is registered for the path. */
    public static final int CODE_NOT_FOUND = 404;
    /** The page could not be started. */
    public static final int CODE_ERROR = 500;

    private UriResult() {
    }
}
