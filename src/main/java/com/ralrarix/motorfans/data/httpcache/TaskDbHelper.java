/*
 * Runs LitePal queries against the Task table. Before a save, the first row with the same taskName
 * is deleted, so repeated saves under one name replace each other rather than piling up.
 */
package com.ralrarix.motorfans.data.httpcache;

import java.util.List;

import org.litepal.LitePal;

public class TaskDbHelper {
    public Task getTaskByName(String taskName) {
        List<Task> tasks = LitePal.where("taskName = ? ", taskName).find(Task.class);
        // When several rows share the name, the first one found is returned; when none match, the
        // result is null.
        if (tasks.size() > 0) {
            return tasks.get(0);
        }
        return null;
    }

    public Task getTaskByNameAndPage(String taskName,int page) {
        // Only taskName is matched, because the page argument never enters the query, so the
        // result equals that of getTaskByName.
        List<Task> tasks = LitePal.where("taskName = ? ", taskName).find(Task.class);
        if (tasks.size() > 0) {
            return tasks.get(0);
        }
        return null;
    }

    public boolean deleteTaskByName(String taskName) {
        int deleteRows = LitePal.deleteAll(Task.class, "taskName = ? ", taskName);
        // False means no row had that name.
        return deleteRows > 0;
    }

    public boolean updateTaskByName(Task task) {
        Task localTask = getTaskByName(task.taskName);
        if (localTask != null) {
            localTask.delete();
        }
        return task.save();
    }

    public boolean deleteTask(Task task) {
        return task.delete() > 0;
    }

    public boolean clearTasks() {
        // Reports false when the table was already empty, because no rows were deleted.
        return LitePal.deleteAll(Task.class) > 0;
    }
}
