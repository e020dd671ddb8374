// Stand-in for the Tencent X5 web view (not served by any registry): what to do with a page whose certificate failed.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();
    void cancel();
}
