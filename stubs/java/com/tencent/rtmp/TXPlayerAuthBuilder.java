// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no package registry serves:
// names a video on Tencent's VOD service by app id and file id.
package com.tencent.rtmp;

public class TXPlayerAuthBuilder {
    private int appId;
    private String fileId;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getAppId() {
        return appId;
    }

    public String getFileId() {
        return fileId;
    }
}
