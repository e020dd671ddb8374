package com.ralrarix.motorfans.dbcache;

import com.ralrarix.motorfans.dbcache.entity.SearchEntity;
import com.ralrarix.motorfans.dbcache.entity.SettingEntity;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/** The app's small database caches: search histories and one-time settings. */
public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The search history of one search (its flag), newest first. */
    public List<SearchEntity> getSearchListByFlag(int flag) {
        List<SearchEntity> list = LitePal.where("flag = ?", String.valueOf(flag)).find(SearchEntity.class);
        List<SearchEntity> sorted = list == null ? new ArrayList<>() : new ArrayList<>(list);
        sorted.sort((a, b) -> Long.compare(b.time, a.time));
        return sorted;
    }

    /** Clears the search history of one search. */
    public void deleteAllSearchEntity(int flag) {
        LitePal.deleteAll(SearchEntity.class, "flag = ?", String.valueOf(flag));
    }

    /** Whether the topic guide dialog was already shown. */
    public Boolean getTopicGuideDialogSetting() {
        SettingEntity setting = LitePal.findLast(SettingEntity.class);
        return setting != null && setting.isTopicGuideDialogShow();
    }

    /** Notes that the topic guide dialog was shown; true when saved. */
    public Boolean saveTopicGuideDialogSetting() {
        SettingEntity setting = LitePal.findLast(SettingEntity.class);
        if (setting == null) {
            setting = new SettingEntity();
        }
        setting.setTopicGuideDialogShow(true);
        return setting.saveOrUpdate();
    }
}
