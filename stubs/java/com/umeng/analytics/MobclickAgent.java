// Stand-in for Umeng analytics (com.umeng.analytics), which no package registry serves: it keeps
// the events it is given in memory and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    private static final int KEPT = 100;
    private static final List<Map<String, String>> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Map<String, String> event = new HashMap<>();
        if (attributes != null) {
            event.putAll(attributes);
        }
        event.put("__event_id", eventId);
        events.add(event);
        if (events.size() > KEPT) {
            events.remove(0);
        }
    }
}
