package com.zenderen.android.struct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A map of at most maxSize entries that drops the least recently used one when full. */
public class LruCache<K, V> {
    private final LinkedHashMap<K, V> map;

    public LruCache(final int maxSize) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    /** A copy of the entries, least recently used first. */
    public synchronized Map<K, V> getAll() {
        return new LinkedHashMap<>(map);
    }

    /** The values, least recently used first. */
    public synchronized List<V> getSortedValues() {
        return Collections.unmodifiableList(new ArrayList<>(map.values()));
    }

    public synchronized void clear() {
        map.clear();
    }
}
