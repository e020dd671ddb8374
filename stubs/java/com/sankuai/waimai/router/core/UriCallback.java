// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriCallback (Meituan WMRouter), which no
// package registry serves.
package com.sankuai.waimai.router.core;

/** What an interceptor answers: go on to the next step, or end the request with a result code. */
public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
