package com.zenderen.android.mvp;

/** A presenter of the view V; onDestroy ends its work when the page goes. */
public interface IBasePresenter<V> {
    void onDestroy();

    /** The page stopped (left the screen); nothing to do by default. */
    default void onStop() {
    }
}
