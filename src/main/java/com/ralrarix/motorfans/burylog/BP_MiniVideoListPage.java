package com.ralrarix.motorfans.burylog;

/**
 * Event ids for the full-screen mini video list page.
 */
public @interface BP_MiniVideoListPage {

    String PAGE_OPEN = "P_60165";
    String EVENT_PLAY = "A_60165000735";
    String EVENT_BACK = "A_60165000729";
    String EVENT_DOWNLOAD = "A_60165000920";
}
