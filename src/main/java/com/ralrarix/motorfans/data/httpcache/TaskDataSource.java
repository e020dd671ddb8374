/*
 * Contract shared by the memory, database and repository stores for looking up, saving and
 * clearing cached tasks.
 */
package com.ralrarix.motorfans.data.httpcache;

public interface TaskDataSource {
    Task getTask(String taskName);

    Task getTask(String taskName,int page);

    boolean saveTask(Task task);

    boolean clearAllTask();
}
