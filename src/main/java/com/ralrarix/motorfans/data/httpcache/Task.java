/*
 * A LitePal-persisted row that caches one response body as a string, keyed by taskName, with a
 * page number stored alongside it.
 */
package com.ralrarix.motorfans.data.httpcache;

import org.litepal.crud.LitePalSupport;

public class Task extends LitePalSupport {
    public String taskName;
    public int page;
    public String content;

    public Task(){

    }

    public Task(String taskName,int page, String json) {
        this.taskName = taskName;
        this.page = page;
        this.content = json;
    }
}
