package com.ralrarix.motorfans.appinit;

import android.app.Application;

import com.ralrarix.motorfans.modules.base.InitializeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's modules in the order they were added. Each initialize() runs the modules
 * added since the last one and logs how long each took; a module that throws is logged and the
 * others still start.
 */
public final class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private final List<InitializableModule> pending = new ArrayList<>();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized AppInitializer addInitializer(InitializableModule module) {
        pending.add(module);
        return this;
    }

    public void initialize(Application application) {
        List<InitializableModule> modules;
        synchronized (this) {
            modules = new ArrayList<>(pending);
            pending.clear();
        }
        for (InitializableModule module : modules) {
            long start = System.currentTimeMillis();
            try {
                module.initialize(application);
            } catch (RuntimeException e) {
                InitializeLog.INSTANCE.error(module.moduleName(), e);
            }
            InitializeLog.INSTANCE.log(module.moduleName(), start, System.currentTimeMillis());
        }
    }
}
