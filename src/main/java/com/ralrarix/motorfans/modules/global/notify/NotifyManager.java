package com.ralrarix.motorfans.modules.global.notify;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A page's notices: controllers registered for it show the notices requested. The managers of the
 * pages in front are kept in a shared list (add / remove) so app-wide notices reach them.
 */
public class NotifyManager {
    private static final List<NotifyManager> active = new ArrayList<>();

    private final List<NotificationController> controllers = new ArrayList<>();

    public void registerDisplayer(NotificationController controller) {
        if (controller != null && !controllers.contains(controller)) controllers.add(controller);
    }

    /**
     * Shows the notification through the controller with the highest priority not above the
     * request's; every controller hears of the request first.
     */
    public void requestNotification(int priority, Notification notification) {
        if (notification == null) return;
        NotificationController chosen = null;
        for (NotificationController c : new ArrayList<>(controllers)) {
            c.onRequestPlay(priority, notification);
            if (c.getPriority() <= priority && (chosen == null || c.getPriority() > chosen.getPriority())) chosen = c;
        }
        if (chosen != null) chosen.display(notification);
    }

    /** Takes away what every controller shows. */
    public void cancelAll() {
        for (NotificationController c : controllers) c.cancel();
    }

    /** Lets the manager show the app-wide notices of the activity's page (the human check). */
    public static void helpActivity(NotifyManager manager, Activity activity) {
        if (manager == null || activity == null) return;
        final WeakReference<Activity> ref = new WeakReference<>(activity);
        manager.registerDisplayer(new HumanCheckNotifyController(ref::get));
    }

    /** The manager's page is in front. */
    public static synchronized void add(NotifyManager manager) {
        if (manager != null && !active.contains(manager)) active.add(manager);
    }

    /** The manager's page left the front; its notices go. */
    public static synchronized void remove(NotifyManager manager) {
        if (manager == null) return;
        active.remove(manager);
        manager.cancelAll();
    }

    /** The managers of the pages in front, the latest last. */
    public static synchronized List<NotifyManager> getActiveManagers() {
        return new ArrayList<>(active);
    }
}
