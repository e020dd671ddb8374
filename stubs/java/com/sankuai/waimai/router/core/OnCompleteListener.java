// Stand-in for WMRouter's com.sankuai.waimai.router.core.OnCompleteListener (Meituan WMRouter),
// which no package registry serves.
package com.sankuai.waimai.router.core;

/** Told once how a request ended. */
public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
