/*
 * Keeps cached tasks in a map from taskName to soft references, so the garbage collector may clear
 * entries under memory pressure and later lookups then miss. initTasksInMemory preloads the map
 * from every Task row in the database, and saveTask adds single entries. Nothing here writes back
 * to the database.
 */
package com.ralrarix.motorfans.data.httpcache;

import com.ralrarix.motorfans.util.Check;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class TaskMemoryDataSource implements TaskDataSource {
    private static volatile TaskMemoryDataSource instance;

    private Map<String, SoftReference<Task>> memoryCache;


    public TaskMemoryDataSource() {
        this.memoryCache = new HashMap<>();
    }

    public static TaskMemoryDataSource getInstance() {
        if (instance == null) {
            synchronized (TaskMemoryDataSource.class) {
                if (instance == null) {
                    instance = new TaskMemoryDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Task getTask(String taskName) {
        SoftReference<Task> softReference = memoryCache.get(taskName);
        // Returns null both when the name was never stored and when its referent has been
        // collected.
        if (softReference != null && softReference.get() != null) {
            return softReference.get();
        }
        return null;
    }

    @Override
    public Task getTask(String taskName, int page) {
        // Page lookups aren't served from memory, so this always returns null.
        return null;
    }

    @Override
    public boolean saveTask(Task task) {
        SoftReference<Task> softReference = new SoftReference<>(task);
        // A later save under the same taskName replaces the earlier entry.
        memoryCache.put(task.taskName, softReference);
        return true;
    }

    @Override
    public boolean clearAllTask() {
        // Only the map is emptied; database rows stay.
        memoryCache.clear();
        return true;
    }

    /**
     * If two rows share a taskName, the one later in the list overwrites the earlier one in the
     * map.
     */
    public void initTasksInMemory() {
        List<Task> tasks = LitePal.findAll(Task.class);
        if (!Check.isListNullOrEmpty(tasks)) {
            for (Task task : tasks) {
                SoftReference<Task> softReference = new SoftReference<>(task);
                if (memoryCache != null) {
                    memoryCache.put(task.taskName, softReference);
                }
            }
        }
    }
}
