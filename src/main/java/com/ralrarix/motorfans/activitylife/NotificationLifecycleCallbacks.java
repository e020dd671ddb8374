/*
 * Keeps one shared NotificationReceiver registered for the show-notification local broadcast only
 * while a non-ignored activity is resumed, with that activity attached. Pausing unregisters the
 * receiver and detaches the activity, so only the current foreground activity receives the
 * broadcast.
 */
package com.ralrarix.motorfans.activitylife;

import android.app.Activity;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenderen.android.constant.C;
import com.ralrarix.motorfans.common.NotificationReceiver;

/**
 * 收到通知后，谁在顶层谁就来弹窗。
 */
public class NotificationLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    private NotificationReceiver receiver;

    {
        receiver = new NotificationReceiver();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!isIgnored(activity)) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        }
        // Detaching runs even for ignored activities, which this class never attached.
        receiver.detachActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isIgnored(activity)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(C.constant.intent_filter_action_show_notification);
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
            receiver.attachActivity(activity);
        }
    }
}
