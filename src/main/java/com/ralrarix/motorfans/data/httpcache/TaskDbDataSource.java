/*
 * Adapts TaskDbHelper to the TaskDataSource contract and offers a lazily created shared instance.
 * Every call forwards to the helper and falls back to null or false when the helper is null.
 */
package com.ralrarix.motorfans.data.httpcache;

public class TaskDbDataSource implements TaskDataSource {
    private static volatile TaskDbDataSource instance;
    private TaskDbHelper dbHelper;

    /**
     * The constructor is public, so other instances besides the shared one can be made, and each
     * one gets its own helper.
     */
    public TaskDbDataSource() {
        dbHelper = new TaskDbHelper();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the second check inside the lock keeps two threads from each creating one.
     */
    public static TaskDbDataSource getInstance() {
        if (instance == null) {
            synchronized (TaskDbDataSource.class) {
                if (instance == null) {
                    instance = new TaskDbDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Task getTask(String taskName) {
        if (dbHelper != null) {
            return dbHelper.getTaskByName(taskName);
        }
        return null;
    }

    @Override
    public Task getTask(String taskName,int page) {
        if (dbHelper != null) {
            return dbHelper.getTaskByNameAndPage(taskName,page);
        }
        return null;
    }

    /**
     * Saving replaces the existing row with the same taskName instead of adding a second one.
     */
    @Override
    public boolean saveTask(Task task) {
        if (dbHelper != null) {
            return dbHelper.updateTaskByName(task);
        }
        return false;
    }

    @Override
    public boolean clearAllTask() {
        if (dbHelper != null) {
            return dbHelper.clearTasks();
        }
        return false;
    }
}
