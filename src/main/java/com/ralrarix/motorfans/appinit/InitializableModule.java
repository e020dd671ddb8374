package com.ralrarix.motorfans.appinit;

import android.app.Application;

/**
 * One module that the app starts in its Application's onCreate (through AppInitializer).
 */
public interface InitializableModule {

    void initialize(Application application);

    /** The module's name in the start log (its class name unless it says otherwise). */
    default String moduleName() {
        return getClass().getSimpleName();
    }
}
