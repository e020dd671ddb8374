// Stand-in for the Tencent UGC SDK (com.tencent.ugc), which no package registry serves: the SDK's
// licence holder. It keeps the licence URL and key it is given.
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static TXUGCBase instance;
    private String licenceUrl;
    private String licenceKey;

    public static synchronized TXUGCBase getInstance() {
        if (instance == null) {
            instance = new TXUGCBase();
        }
        return instance;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }

    public String getLicenceInfo(Context context) {
        return licenceUrl == null ? "" : licenceUrl;
    }
}
