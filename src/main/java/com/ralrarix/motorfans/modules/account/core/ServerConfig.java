/*
 * Builds the server base URL by joining the http scheme to a fixed host and making sure it ends
 * with a slash.
 */
package com.ralrarix.motorfans.modules.account.core;

import android.text.TextUtils;

public class ServerConfig {

    private static final String PROTOCOL = "http://";

    private static final String LAN_HOST = "10.18.97.63:22345";

    private static final String DEMO_HOST = "demo.server.example";

    /**
     * @return Demo 应用服务器地址
     */
    public static String getServerUrl(){
        return addTrailingSlash(PROTOCOL + DEMO_HOST);
    }

    private static String addTrailingSlash(String str){
        // Null or empty input is returned unchanged, and a string already ending in '/' gets no
        // second slash.
        return TextUtils.isEmpty(str) || str.endsWith("/") ? str : (str + "/");
    }
}
