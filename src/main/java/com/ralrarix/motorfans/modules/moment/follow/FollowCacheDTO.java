/*
 * Task that carries two other Tasks, one for cached topics and one for cached feed, each set by
 * its own setter.
 */
package com.ralrarix.motorfans.modules.moment.follow;

import com.ralrarix.motorfans.data.httpcache.Task;

public class FollowCacheDTO extends Task {
    /**
     * Package-private so code in this package reads them directly; each is null until its setter
     * runs.
     */
    Task cacheTopic, cacheFeed;

    public void setCacheTopic(Task cacheTopic) {
        this.cacheTopic = cacheTopic;
    }

    public void setCacheFeed(Task cacheFeed) {
        this.cacheFeed = cacheFeed;
    }
}
