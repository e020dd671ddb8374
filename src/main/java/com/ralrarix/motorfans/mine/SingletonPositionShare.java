package com.ralrarix.motorfans.mine;

/**
 * Whether the rider shares their position with friends while riding (the riding screen's switch),
 * held for the whole process.
 */
public final class SingletonPositionShare {
    private static final SingletonPositionShare INSTANCE = new SingletonPositionShare();

    private volatile boolean friendSwitch;

    private SingletonPositionShare() {
    }

    public static SingletonPositionShare getInstance() {
        return INSTANCE;
    }

    public boolean getFriendSwitch() {
        return friendSwitch;
    }

    public void setFriendSwitch(boolean friendSwitch) {
        this.friendSwitch = friendSwitch;
    }
}
