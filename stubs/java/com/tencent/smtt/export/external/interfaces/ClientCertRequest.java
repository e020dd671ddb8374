// Stand-in for the Tencent X5 web view (not served by any registry): a web page's request for a client certificate.
package com.tencent.smtt.export.external.interfaces;

public interface ClientCertRequest {
    void proceed(java.security.PrivateKey privateKey, java.security.cert.X509Certificate[] chain);
    void ignore();
    void cancel();
}
