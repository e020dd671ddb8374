package com.ralrarix.motorfans.modules.global.notify;

/**
 * Shows one kind of notice for a NotifyManager. A request of a priority goes to the controller
 * with the highest priority not above it; every controller hears of each request (onRequestPlay).
 */
public abstract class NotificationController {
    public abstract void display(Notification notification);

    public abstract void cancel();

    public abstract int getPriority();

    /** Told of every request, whichever controller shows it; the default does nothing. */
    public void onRequestPlay(int priority, Notification notification) {
    }
}
