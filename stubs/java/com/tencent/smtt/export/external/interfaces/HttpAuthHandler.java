// Stand-in for the Tencent X5 web view (not served by any registry): a web page's request for HTTP authentication.
package com.tencent.smtt.export.external.interfaces;

public interface HttpAuthHandler {
    void proceed(String username, String password);
    void cancel();
}
