// Stand-in for the Aliyun short-video SDK (com.aliyun.common.httpfinal), which no package registry
// serves: the SDK's HTTP client holder. It keeps whether it has been set up.
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {
    private static QupaiHttpFinal instance;
    private boolean initialized;

    public static synchronized QupaiHttpFinal getInstance() {
        if (instance == null) {
            instance = new QupaiHttpFinal();
        }
        return instance;
    }

    public void initOkHttpFinal() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
