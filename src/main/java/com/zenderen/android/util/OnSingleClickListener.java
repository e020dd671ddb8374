package com.zenderen.android.util;

import android.view.View;

/** A click listener that drops a second click coming within 500 ms of the first (double taps). */
public abstract class OnSingleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500L;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) return;
        lastClickTime = now;
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
