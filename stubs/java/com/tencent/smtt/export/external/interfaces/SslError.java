// Stand-in for the Tencent X5 web view (not served by any registry): a certificate error of a page.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    String getUrl();
    int getPrimaryError();
}
