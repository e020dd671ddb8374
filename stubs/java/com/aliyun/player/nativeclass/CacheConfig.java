// Stand-in for the Aliyun player SDK's CacheConfig (com.aliyun.player.nativeclass), which no registry
// serves: the play cache settings that the app hands to its players.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    /** Whether played videos are cached. */
    public boolean mEnable;
    /** Longest video (seconds) that is cached. */
    public long mMaxDurationS;
    /** Folder of the cache. */
    public String mDir;
    /** Largest size of the cache (MB). */
    public int mMaxSizeMB;
}
