package com.milero.log;

import android.text.TextUtils;
import android.util.Pair;

import com.milero.log.entity.EventEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records tracked events: each call stores one EventEntity (in the background) for
 * UpdateLogAndCtrService to upload. A null or empty uid takes the one MemoryInfo holds.
 */
public final class EventManager {

    private static final EventManager INSTANCE = new EventManager();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void updateLogPair(String eventId, String uid, Pair<String, String>... pairs) {
        JSONObject params = new JSONObject();
        if (pairs != null) {
            for (Pair<String, String> pair : pairs) {
                if (pair != null && pair.first != null) {
                    put(params, pair.first, pair.second);
                }
            }
        }
        save(eventId, uid, params);
    }

    /** keys[i] goes with values[i]; extra keys or values are left out. */
    public void updateLogStrs(String eventId, String uid, String[] keys, String[] values) {
        JSONObject params = new JSONObject();
        if (keys != null && values != null) {
            for (int i = 0; i < Math.min(keys.length, values.length); i++) {
                if (keys[i] != null) {
                    put(params, keys[i], values[i]);
                }
            }
        }
        save(eventId, uid, params);
    }

    private static void put(JSONObject params, String key, String value) {
        try {
            params.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
            // keys are never null here
        }
    }

    private static void save(String eventId, String uid, JSONObject params) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        EventEntity event = new EventEntity();
        event.eventid = eventId;
        event.uid = TextUtils.isEmpty(uid) ? MemoryInfo.getInstance().getUid() : uid;
        event.time = System.currentTimeMillis();
        event.params = params.toString();
        event.saveAsync().listen(null);
    }
}
