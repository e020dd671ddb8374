package com.ralrarix.motorfans.modules.home;

/**
 * Holds, for the running app, the home screen's hint state: whether the user has yet to learn the
 * "use motor" tools (the guides mark it learned when they show its last step).
 */
public class HomeMessageManager {

    private static volatile HomeMessageManager instance;

    private boolean hasNotLearnUseMotor = true;

    public static HomeMessageManager getInstance() {
        if (instance == null) {
            synchronized (HomeMessageManager.class) {
                if (instance == null) {
                    instance = new HomeMessageManager();
                }
            }
        }
        return instance;
    }

    private HomeMessageManager() {
    }

    public boolean getHasNotLearnUseMotor() {
        return hasNotLearnUseMotor;
    }

    /** The user has seen the "use motor" guide through. */
    public void hasLearnUseMotor() {
        hasNotLearnUseMotor = false;
    }
}
