package com.ralrarix.motorfans.modules.global.notify;

import android.view.ViewGroup;

import com.zenderen.android.http.TaskStateDTO;

/**
 * Shows task notices (priority 4) of a page whose root view the provider gives when a notice
 * comes; a tap on a task notice also reaches onGoClicked here.
 */
public abstract class NormalTaskNotifyController extends NotificationController {
    /** Gives the view notices are shown over, looked up when a notice is shown. */
    public interface RootProvider {
        ViewGroup getRoot();
    }

    public static final int PRIORITY = 4;
    private final RootProvider rootProvider;
    private Notification current;

    public NormalTaskNotifyController(RootProvider rootProvider) {
        this.rootProvider = rootProvider;
    }

    public ViewGroup getRoot() {
        return rootProvider == null ? null : rootProvider.getRoot();
    }

    @Override
    public void display(Notification notification) {
        if (current != null && current != notification) current.cancel();
        current = notification;
        if (notification instanceof TaskNotification) ((TaskNotification<?>) notification).controller = this;
        notification.display();
    }

    @Override
    public void cancel() {
        if (current != null) current.cancel();
        current = null;
    }

    @Override
    public int getPriority() {
        return PRIORITY;
    }

    /** A task notice was tapped. */
    public abstract void onGoClicked(TaskStateDTO t);
}
