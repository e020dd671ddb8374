package com.zenderen.android.http;

/** The progress of a download: bytes received and the total (0 while unknown). */
public class DownloadState {
    private final long downloadSize;
    private final long totalSize;

    public DownloadState(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
