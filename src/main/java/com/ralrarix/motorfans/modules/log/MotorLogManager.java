package com.ralrarix.motorfans.modules.log;

import android.util.Pair;

import com.milero.log.EventManager;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import java.util.List;

/**
 * The app's entry to its event log: each call records one event (an id such as "A_10157000672" with
 * key/value parameters) for the signed-in user through the log library's EventManager, which keeps
 * the events until UpdateLogAndCtrService uploads them.
 */
public final class MotorLogManager {

    private static final MotorLogManager INSTANCE = new MotorLogManager();

    private MotorLogManager() {
    }

    public static MotorLogManager getInstance() {
        return INSTANCE;
    }

    public static void track(String eventId) {
        INSTANCE.updateLog(eventId);
    }

    @SafeVarargs
    public static void track(String eventId, Pair<String, String> first, Pair<String, String>... more) {
        @SuppressWarnings("unchecked")
        Pair<String, String>[] all = new Pair[more.length + 1];
        all[0] = first;
        System.arraycopy(more, 0, all, 1, more.length);
        INSTANCE.updateLog(eventId, all);
    }

    public static void track(String eventId, Pair<String, String>[] params) {
        INSTANCE.updateLog(eventId, params);
    }

    @SuppressWarnings("unchecked")
    public static void track(String eventId, List<? extends Pair<String, String>> params) {
        INSTANCE.updateLog(eventId, params == null ? new Pair[0] : params.toArray(new Pair[0]));
    }

    public void updateLog(String eventId) {
        EventManager.getInstance().updateLogPair(eventId, currentUid());
    }

    @SafeVarargs
    public final void updateLog(String eventId, Pair<String, String>... params) {
        EventManager.getInstance().updateLogPair(eventId, currentUid(), params == null ? new Pair[0] : params);
    }

    /** keys[i] goes with values[i]. */
    public void updateLog(String eventId, String[] keys, String[] values) {
        EventManager.getInstance().updateLogStrs(eventId, currentUid(), keys, values);
    }

    /** The signed-in user's id, or "" while no one is signed in. */
    private static String currentUid() {
        return IUserInfoHolder.userInfo.hasLogin() ? String.valueOf(IUserInfoHolder.userInfo.getUid()) : "";
    }
}
