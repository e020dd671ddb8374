/*
 * Process-wide registry that hands out one LazyLoader per MtgAdUnit and creates it on first
 * request. getInstance uses double-checked locking. getLoader locks on the manager, so concurrent
 * lookups for equal keys share one loader. Building a loader runs its load step at once with a
 * count of zero, which only logs and stores that count.
 */
package com.ralrarix.motorfans.ad.mtg;

import com.zenderen.android.log.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtgAdHandlerManager {
    private MtgAdHandlerManager() {
    }

    private static MtgAdHandlerManager instance;

    public static MtgAdHandlerManager getInstance() {
        if (instance == null) {
            synchronized (MtgAdHandlerManager.class) {
                if (instance == null) {
                    instance = new MtgAdHandlerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by ad point and unit id through MtgAdUnit's equals and hashCode; this class only adds
     * entries.
     */
    final Map<MtgAdUnit, LazyLoader> loaders = new HashMap<>();

    public LazyLoader getLoader(String adPoint, String unitId) {
        return getLoader(new MtgAdUnit(adPoint, unitId));
    }

    public LazyLoader getLoader(MtgAdUnit key) {
        synchronized (this) {
            LazyLoader loader;
            // Equal keys return the same cached instance; a new loader is stored before it is
            // returned, so the next call finds it.
            if (loaders.containsKey(key)) {
                loader = loaders.get(key);
            } else {
                loader = new LazyLoader(null);
                loaders.put(key, loader);
            }

            return loader;
        }
    }

    public static class LazyLoader {
        private static final String TAG = "MtgAd";

        /**
         * The argument is ignored; construction alone triggers the initial load.
         */
        public LazyLoader(Object o) {
            init();
        }

        List<String> placeholders = new ArrayList<>();

        /**
         * Returns false in every case, so MtgAdInjector.inject treats every unit as not ready and
         * skips it.
         */
        public boolean hasPlaceHolder() {
            return false;
        }

        private void init() {
            this.loadAd(0);
        }

        private String loadState = "0";

        /**
         * Logs the load and records the requested count as the load state.
         */
        private void loadAd(int total) {

            L.d(TAG, "load ad");
            loadState = String.valueOf(total);

        }

    }
}
