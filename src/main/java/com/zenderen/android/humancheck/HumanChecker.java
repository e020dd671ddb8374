package com.zenderen.android.humancheck;

import com.zenderen.android.log.L;

/**
 * Takes the outcome of a human check: the check page's answer, or null when the user closed it or
 * it could not be shown. The latest outcome is kept for the request that asked for the check.
 */
public final class HumanChecker {
    private static volatile HumanCheckParam lastResult;
    private static volatile boolean handled;

    private HumanChecker() {
    }

    /** Records the outcome of the check (null: cancelled or not possible). */
    public static void startHandle(HumanCheckParam param) {
        lastResult = param;
        handled = true;
        L.i("HumanChecker", param == null ? "human check cancelled" : "human check answered, passed=" + param.passed());
    }

    /** The latest outcome, null when the check was cancelled. */
    public static HumanCheckParam getLastResult() {
        return lastResult;
    }

    public static boolean isHandled() {
        return handled;
    }
}
