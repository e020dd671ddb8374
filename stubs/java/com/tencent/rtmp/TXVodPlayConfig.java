// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no package registry serves:
// the settings a VOD player is given (here only where it caches what it plays).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;

    public void setCacheFolderPath(String cacheFolderPath) {
        this.cacheFolderPath = cacheFolderPath;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }
}
