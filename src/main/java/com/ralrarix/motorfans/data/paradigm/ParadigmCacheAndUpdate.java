/*
 * A lazily created singleton that collects action records in an LRU cache keyed by item id and
 * action, skipping repeats, and clears the batch once enough records have built up. put fills an
 * ActionInfo with the scene id, a user id (the account uid when positive, otherwise the device
 * id), the current time and the device id, then stores it. It also increments actionCount and
 * checks the threshold. When the cache is not empty, updateActions ends by calling reset, which
 * zeroes the count and empties the cache.
 */
package com.ralrarix.motorfans.data.paradigm;

import com.zenderen.android.struct.LruCache;
import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.milero.log.util.MemoryUtil;

public class ParadigmCacheAndUpdate {
    private static final int MAX_CACHE_SIZE = 1024 * 1024;
    private static final int UPDATE_THRESHOLD = 5;
    private static ParadigmCacheAndUpdate instance;

    /**
     * Number of records stored since the last reset; entries the LRU cache evicts do not lower it.
     */
    int actionCount = 0;

    private LruCache<String, ActionInfo> cache = new LruCache<>(MAX_CACHE_SIZE);

    private ParadigmCacheAndUpdate() {
    }

    public static ParadigmCacheAndUpdate getInstance() {
        if (instance == null) {
            instance = new ParadigmCacheAndUpdate();
        }
        return instance;
    }

    public void put(String itemId, String itemSetId, String context, @Action String action) {
        if (cache == null) {
            return;
        }

        // The key includes the action, so a second put for the same item and action before the
        // next reset is ignored and is not counted.
        if (null != cache.get(buildKey(itemId, action))
                && cache.get(buildKey(itemId, action)).action.equals(action)) {
            return;
        }

        ActionInfo info = ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(action)
                .withContext(null == context ? "" : context)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(ApplicationContext.getApplicationContext().getString(R.string.paradigm_sceneId))
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build();
        // Five puts for distinct item/action pairs raise actionCount to 5, which equals
        // UPDATE_THRESHOLD, so the fifth put triggers updateActions.
        cache.put(buildKey(itemId, action), info);
        actionCount++;
        updateIfThresholdReached();
    }

    private String buildKey(String itemId, String action) {
        // Item "abc" with action "show" gives the key "abc&show". A null itemId throws a
        // NullPointerException here.
        return itemId.concat("&").concat(action);
    }

    private void updateIfThresholdReached() {
        if (actionCount >= UPDATE_THRESHOLD) {
            updateActions();
        }
    }

    public synchronized void updateActions() {
        if (cache == null || cache.getAll().size() == 0) {
            return;
        }
        cache.getSortedValues();
        reset();
    }

    /**
     * Public, and also the last step of updateActions.
     */
    public void reset() {
        actionCount = 0;
        cache.clear();
    }

}
