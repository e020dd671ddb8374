package com.ralrarix.motorfans.modules.detail.log;

import android.util.Pair;

import com.ralrarix.motorfans.modules.log.MotorLogManager;

/** The detail page's events, recorded through the app's event log (MotorLogManager). */
public final class DetailLogManager {

    /** The title bar's share button was tapped ("type" the post's type, "id" its id). */
    public static final String EVENT_CLICK_SHARE = "DetailToolbar_click_share";

    private static final DetailLogManager INSTANCE = new DetailLogManager();

    private DetailLogManager() {
    }

    public static DetailLogManager getInstance() {
        return INSTANCE;
    }

    public void onClickShare(String type, String id) {
        MotorLogManager.track(EVENT_CLICK_SHARE, Pair.create("type", type), Pair.create("id", id));
    }
}
