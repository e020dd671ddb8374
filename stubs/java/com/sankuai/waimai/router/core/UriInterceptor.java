// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriInterceptor (Meituan WMRouter), which
// no package registry serves.
package com.sankuai.waimai.router.core;

/** Runs before a page opens: calls callback.onNext() to go on or callback.onComplete(code) to stop. */
public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}
