/*
 * Holds three cached Tasks: topic, recommend and task.
 */
package com.ralrarix.motorfans.modules.home.bean;

import com.ralrarix.motorfans.data.httpcache.Task;

public class RecommendCacheDTO {
    Task cacheTopic;
    Task cacheRecommend;
    Task cacheTask;

    public Task getCacheTopic() {
        return cacheTopic;
    }

    public void setCacheTopic(Task cacheTopic) {
        this.cacheTopic = cacheTopic;
    }

    public Task getCacheRecommend() {
        return cacheRecommend;
    }

    public void setCacheRecommend(Task cacheRecommend) {
        this.cacheRecommend = cacheRecommend;
    }

    public Task getCacheTask() {
        return cacheTask;
    }

    //存储Task
    public void setCacheTask(Task cacheTask) {
        this.cacheTask = cacheTask;
    }

    public boolean isEmpty(){
        // True only when all three are null; setting any one of them makes it non-empty.
        return cacheTopic == null&&cacheRecommend == null&&cacheTask == null;
    }
}
