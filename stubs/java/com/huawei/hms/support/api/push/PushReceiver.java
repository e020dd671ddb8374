// Stand-in for Huawei HMS push (com.huawei.hms.support.api.push), which no package registry serves:
// a receiver that hands the push intents it gets to its callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";
    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_MESSAGE = "msg_data";
    public static final String EXTRA_PUSH_STATE = "push_state";
    public static final String EXTRA_EVENT = "event_type";

    /** A notification event; compared by identity like the SDK's constants. */
    public static final class Event {
        public static final Event NOTIFICATION_OPENED = new Event("NOTIFICATION_OPENED");
        public static final Event NOTIFICATION_CLICK_BTN = new Event("NOTIFICATION_CLICK_BTN");
        private static final Event[] VALUES = {NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN};

        private final String name;

        /**
         * Event here is a plain class rather than the HMS SDK's enum, so it has no values(),
         * valueOf() or ordinal(); only toString() gives its name.
         */
        private Event(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (intent.getAction()) {
            case ACTION_TOKEN:
                byte[] token = intent.getByteArrayExtra(EXTRA_TOKEN);
                onToken(context, token == null ? intent.getStringExtra(EXTRA_TOKEN) : new String(token, StandardCharsets.UTF_8), extras);
                break;
            case ACTION_PUSH_MESSAGE:
                onPushMsg(context, intent.getByteArrayExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_TOKEN));
                break;
            case ACTION_CLICK:
                int event = intent.getIntExtra(EXTRA_EVENT, 0);
                onEvent(context, event >= 0 && event < Event.VALUES.length ? Event.VALUES[event] : Event.NOTIFICATION_OPENED, extras);
                break;
            case ACTION_PUSH_STATE:
                onPushState(context, intent.getBooleanExtra(EXTRA_PUSH_STATE, false));
                break;
            default:
                break;
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
