/*
 * Reads tasks from memory first and falls back to the database on a miss, but writes only to the
 * database. A task saved here reaches the memory store only through initTasksInMemory or a direct
 * save there. Page lookups and clearing do nothing.
 */
package com.ralrarix.motorfans.data.httpcache;

import com.ralrarix.motorfans.dbcache.CacheManager;

public class TaskRepository implements TaskDataSource {

    private static volatile TaskRepository instance;

    public static TaskRepository getInstance() {
        if (instance == null) {
            // The lock is taken on CacheManager.class, so it is shared with any other code that
            // synchronizes on that class.
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new TaskRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Task getTask(String taskName) {
        Task task = TaskMemoryDataSource.getInstance().getTask(taskName);
        if (task == null) {
            task = TaskDbDataSource.getInstance().getTask(taskName);
        }
        return task;
    }

    @Override
    public Task getTask(String taskName, int page) {
        return null;
    }

    @Override
    public boolean saveTask(Task task) {
        // A null task is rejected with false before the database is reached.
        if (task != null) {
            return TaskDbDataSource.getInstance().saveTask(task);
        }
        return false;
    }

    @Override
    public boolean clearAllTask() {
        // Clears nothing in either store and reports false.
        return false;
    }

}
