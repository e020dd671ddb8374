package com.ralrarix.motorfans.data.ctr;

import com.google.gson.Gson;
import com.ralrarix.motorfans.dbcache.entity.JsonCacheEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts views and clicks of list items in memory (one entry per CtrEntity key) until
 * updateCtr() writes them, as one JSON list, into the database under "ctr_tag", from where
 * UpdateLogAndCtrService uploads them.
 */
public final class CtrMemoryCache {
    static final String CACHE_TAG = "ctr_tag";
    private static final CtrMemoryCache INSTANCE = new CtrMemoryCache();

    private final Map<String, CtrEntity> entries = new LinkedHashMap<>();

    private CtrMemoryCache() {
    }

    public static CtrMemoryCache getInstance() {
        return INSTANCE;
    }

    /** Adds the entity's views (and clicks) to the entry under key. */
    public synchronized void put(String key, CtrEntity entity) {
        if (key == null || entity == null) return;
        CtrEntity old = entries.get(key);
        if (old == null) {
            entries.put(key, entity);
        } else {
            old.exposure_times = String.valueOf(CtrEntity.count(old.exposure_times) + CtrEntity.count(entity.exposure_times));
            old.click_times = String.valueOf(CtrEntity.count(old.click_times) + CtrEntity.count(entity.click_times));
        }
    }

    /** A click on the item: one more click on its entry (made with the entity's views when new). */
    public synchronized void update(CtrEntity entity) {
        if (entity == null) return;
        String key = entity.getCtrKey();
        CtrEntity old = entries.get(key);
        if (old == null) {
            entity.click_times = "1";
            entries.put(key, entity);
        } else {
            old.click_times = String.valueOf(CtrEntity.count(old.click_times) + 1);
        }
    }

    /** Writes the counted entries to the database for upload and starts counting anew. */
    public void updateCtr() {
        List<CtrEntity> list;
        synchronized (this) {
            if (entries.isEmpty()) return;
            list = new ArrayList<>(entries.values());
            entries.clear();
        }
        JsonCacheEntity cache = new JsonCacheEntity();
        cache.setTag(CACHE_TAG);
        cache.setContent(new Gson().toJson(list));
        cache.save();
    }
}
