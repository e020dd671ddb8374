/*
 * Keeps an in-memory copy of each user's viewing-history rows and hands listeners fresh copies of
 * it. getInstance returns one cache per uid, created on first request under a lock on the map. All
 * database work runs on one shared single-thread executor, so saves and reads for every user run
 * one at a time in submission order. Results come back to the main thread through a Handler, which
 * is where the histories field is set and listeners are called. Listeners get copies, so changing
 * a delivered list leaves the cache alone.
 */
package com.ralrarix.motorfans.modules.mine.history.cache;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ralrarix.motorfans.dbcache.entity.ViewedCacheEntityV150;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One user's viewing history kept on the phone (LitePal rows of ViewedCacheEntityV150), newest
 * first. It is read from the database once, in the background, when the first listener comes;
 * listeners hear onMounting() then onMounted(list) (on the main thread), and onChanged(list)
 * after each saveOrUpdate.
 */
public class ViewHistoryCache {

    /**
     * A listener added before the first read lands hears onMounting at once and onMounted when the
     * read arrives. One added later hears only onMounted, straight from the cached list.
     */
    public interface OnCacheChangedListener {
        void onMounting();

        void onMounted(List<ViewedCacheEntityV150> histories);

        void onChanged(List<ViewedCacheEntityV150> histories);
    }

    /**
     * Guarded by synchronizing on itself in getInstance. Entries are only ever put, never removed,
     * so a cache lasts as long as the process.
     */
    private static final SparseArray<ViewHistoryCache> INSTANCES = new SparseArray<>();
    /**
     * A single thread means a save queued before a read finishes first, so the read sees it.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public static ViewHistoryCache getInstance(int uid) {
        synchronized (INSTANCES) {
            ViewHistoryCache cache = INSTANCES.get(uid);
            if (cache == null) {
                cache = new ViewHistoryCache(uid);
                INSTANCES.put(uid, cache);
            }
            return cache;
        }
    }

    private final int uid;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so the loops over it on the main thread are not disturbed if a listener
     * removes itself during a callback.
     */
    private final List<OnCacheChangedListener> listeners = new CopyOnWriteArrayList<>();
    /** Null until read from the database. */
    private List<ViewedCacheEntityV150> histories;
    /**
     * Set while the first read is queued, so a second listener arriving before it lands does not
     * queue another read. It is reset in the posted result.
     */
    private boolean mounting;

    private ViewHistoryCache(int uid) {
        this.uid = uid;
    }

    public void addOnCacheChangedListener(OnCacheChangedListener listener) {
        // Null and repeat listeners are ignored, so a listener added twice still hears each event
        // once.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (histories != null) {
            listener.onMounted(snapshot());
        } else {
            listener.onMounting();
            mount();
        }
    }

    public void removeOnCacheChangedListener(OnCacheChangedListener listener) {
        listeners.remove(listener);
    }

    /** Keeps one row per content: a second view of it only moves it to the top. */
    public void saveOrUpdate(final ViewedCacheEntityV150 history) {
        if (history == null) {
            return;
        }
        // Stamps this cache's uid on the row and fills a missing time with now. For example, a
        // view time of 0 becomes the current millis, which puts the row first in read()'s order.
        history.setUid(uid);
        if (history.getViewTime() <= 0) {
            history.setViewTime(System.currentTimeMillis());
        }
        IO.execute(() -> {
            // Matches on uid, content type and content id: a row for that content is updated, or
            // else one is inserted, so each content appears once per user.
            history.saveOrUpdate("uid = ? and contentType = ? and contentId = ?", String.valueOf(uid),
                    String.valueOf(history.getContentType()), String.valueOf(history.getContentId()));
            // The whole list is read again after the write instead of patching the cached copy, so
            // the order and the one row per content come from the database.
            final List<ViewedCacheEntityV150> rows = read();
            main.post(() -> {
                // Written only on the main thread, here and in mount's post, so main-thread
                // readers always see a whole list.
                histories = rows;
                for (OnCacheChangedListener listener : listeners) {
                    listener.onChanged(snapshot());
                }
            });
        });
    }

    private void mount() {
        if (mounting) {
            return;
        }
        mounting = true;
        IO.execute(() -> {
            final List<ViewedCacheEntityV150> rows = read();
            main.post(() -> {
                mounting = false;
                histories = rows;
                for (OnCacheChangedListener listener : listeners) {
                    listener.onMounted(snapshot());
                }
            });
        });
    }

    private List<ViewedCacheEntityV150> read() {
        List<ViewedCacheEntityV150> rows = new ArrayList<>(
                LitePal.where("uid = ?", String.valueOf(uid)).find(ViewedCacheEntityV150.class));
        // Comparing b before a sorts newest first; view times 300, 100, 200 come back as 300, 200,
        // 100.
        Collections.sort(rows, (a, b) -> Long.compare(b.getViewTime(), a.getViewTime()));
        return rows;
    }

    private List<ViewedCacheEntityV150> snapshot() {
        // A new copy on each call, or null while nothing has been read yet.
        return histories == null ? null : new ArrayList<>(histories);
    }
}
