// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.base.http), which no package registry
// serves: where the editor's effect resources are fetched from. It keeps that address.
package com.aliyun.svideo.base.http;

public class EffectService {
    private static String baseUrl;

    /** (sic: the SDK's own name) */
    public static void setBaseUrk(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
