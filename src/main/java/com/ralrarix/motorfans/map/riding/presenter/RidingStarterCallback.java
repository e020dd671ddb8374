package com.ralrarix.motorfans.map.riding.presenter;

/** What RidingStarter reports to the screen that starts a ride. */
public interface RidingStarterCallback {
    /** A new ride is starting. */
    void newRiding();

    /** The ride already running is opened again. */
    void onContinueRiding();

    /** The ride could not start (location off, or no riding screen). */
    void interrupt();

    /** The riding screen is open: the starting screen may close. */
    void end();
}
