/*
 * Inserts ad placeholders into page lists for a slot, working from a static table that maps slot
 * ids to configured entries. init(ExternalAdvers) copies the response lists into the table by slot
 * id. init(List) instead rebuilds the table from provider-"1" entries grouped by their adPoint.
 * injectV1 and injectV2 run a shared loop that, for each entry of the slot, gets a loader from the
 * handler manager and lets a subclass insert a MobAdVOImpl at the entry's position. The two
 * subclasses differ only in the list type they fill.
 */
package com.ralrarix.motorfans.ad.mob;

import android.app.Activity;

import com.zenderen.android.log.L;
import com.google.gson.Gson;
import com.ralrarix.motorfans.ad.bean.AdPointEntity;
import com.ralrarix.motorfans.ad.bean.ExternalAdvers;
import com.ralrarix.motorfans.ad.mob.vh.MobAdVOImpl;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.rv.DataSet;

public abstract class MobAdInjector<T> {

    /**
     * Shared by both injectors and both init paths. getEntities hands out these stored lists
     * themselves.
     */
    private static final Map<String, List<AdPointEntity>> entitiesByAdPoint=new HashMap<>();
    private static final MobAdInjector<DataSet.Data> pandoraInjector = new PandoraInjector();
    private static final MobAdInjector<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> baseAdapterInjector = new BaseAdapterInjector();

    public static void init(ExternalAdvers externalAdvers) {
        if (null == externalAdvers) return;
        L.d("lmsg", "init mtg1:" + new Gson().toJson(externalAdvers));
        // The table is not cleared first: the seventeen slot keys are overwritten, possibly with
        // null, and other keys remain. Entries are not filtered by provider here; isEligible does
        // that later.
        ExternalAdvers.put2Map(externalAdvers, entitiesByAdPoint);
    }

    /**
     * 初始化广告配置
     */
    public static void init(List<AdPointEntity> list) {
        if (null == list) return;
        // The table is rebuilt from scratch, so slots missing from the new list lose their
        // entries. A null list leaves the old table as it was.
        entitiesByAdPoint.clear();
        L.d("lmsg", "init mtg:" + new Gson().toJson(list));
        for (AdPointEntity i : list) {
            if (null == i) continue;
            if (!i.isAndroidMob()) continue;
            if (entitiesByAdPoint.containsKey(i.getAdPoint())) {
                entitiesByAdPoint.get(i.getAdPoint()).add(i);
            } else {
                List<AdPointEntity> uList = new ArrayList<>();
                uList.add(i);
                entitiesByAdPoint.put(i.getAdPoint(), uList);
            }
        }
    }

    protected void inject(Activity activity,
                          String adPoint, //广告点
                          int currentPage, int pageSize,//页索引 每页大小，1 based
                          List<T> list) {
        if (!entitiesByAdPoint.containsKey(adPoint)) {
            return;
        }

        List<AdPointEntity> entities = getEntities(adPoint);
        if (Check.isListNullOrEmpty(entities)) return;

        // Entries are handled in stored order, and each insert counts ads placed earlier. For
        // example, with positions 3 then 5 on a 10-item list, the first ad lands at index 2 and
        // the second at index 4.
        for (AdPointEntity e : entities) {
            if (!MobAdHandlerManager.getInstance().getLoader(adPoint, activity, e.getModAdType()).hasPlaceHolder()) {
                L.d("lmsg", "MobAd: not ready for " + adPoint + "but still inject");
            }

            handler(currentPage, list, e, adPoint);
        }
    }

    protected abstract void handler(int currentPage, List<T> list, AdPointEntity e, String adPoint);

    private List<AdPointEntity> getEntities(String adPoint) {
        if (!entitiesByAdPoint.containsKey(adPoint))
            return new ArrayList<>();
        List<AdPointEntity> uEntities = entitiesByAdPoint.get(adPoint);

        // A slot that init(ExternalAdvers) mapped to null yields a fresh empty list.
        if (null == uEntities) uEntities = new ArrayList<>();

        return uEntities;
    }

    protected boolean needInject(String adPoint, int currentPage, int pageSize) {
        List<AdPointEntity> entities = getEntities(adPoint);
        if (Check.isListNullOrEmpty(entities)) return false;

        boolean rlt = false;
        for (AdPointEntity e : entities) {
            // Once one entry passes isEligible, the continue skips the rest, so the result means
            // at least one entry qualifies.
            if (rlt) continue;
            rlt = isEligible(currentPage, e);
        }
        return rlt;
    }

    boolean isEligible(int currentPage, AdPointEntity e) {
        if (!e.isAndroidMob()) return false;
        // pageDisplay "0" limits the entry to the first page, so page 1 passes and page 2 fails.
        // Any other value, including null, passes on every page.
        return (!"0".equals(e.getPageDisplay())) || (currentPage <= 1);
    }

    private static class BaseAdapterInjector extends MobAdInjector<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data>{

        @Override
        protected void handler(int currentPage, List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> list, AdPointEntity e, String adPoint) {
            // position is 1-based. Position 3 gives index 2, and 0 or negative values clamp to
            // index 0.
            int index = Math.max(0, e.getPosition() - 1);

            if (!isEligible(currentPage,e)) return;

            // An empty list takes an ad only for slots "4", "5" and "6". Such a list gets the ad
            // at index 0, because the index is clamped to size 0.
            if (Check.isListNullOrEmpty(list)&&!AdPointEntity.injectForEmptyList(adPoint)){
                return;
            }

            int size = list.size();
            // Positions past the end append: position 15 on a 10-item list gives index 14, which
            // is clamped to 10.
            list.add(index > size ? size : index
                    , new MobAdVOImpl(e.getAdvertStyle(), adPoint));
        }
    }

    private static class PandoraInjector extends MobAdInjector<DataSet.Data>{

        @Override
        protected void handler(int currentPage, List<DataSet.Data> list, AdPointEntity e, String adPoint) {
            // Follows the same steps as BaseAdapterInjector.handler, but fills the pandora
            // DataSet.Data list.
            int index = Math.max(0, e.getPosition() - 1);

            if (!isEligible(currentPage,e)) return;

            if (Check.isListNullOrEmpty(list)&&!AdPointEntity.injectForEmptyList(adPoint)){
                return;
            }

            int size = list.size();
            list.add(index > size ? size : index
                    , new MobAdVOImpl(e.getAdvertStyle(), adPoint));
        }
    }

    public static List<DataSet.Data> injectV2(Activity activity,
                                              String tab,//广告点
                                              int currentPage, int pageSize,//页索引 每页大小，1 based
                                              List<DataSet.Data> originData) {
        // A null list is replaced by a new mutable one so the handler can add to it. A non-null
        // list is changed in place, and callers should use the returned list.
        if (null == originData) originData = new ArrayList<>();
        pandoraInjector.inject(activity,tab,currentPage,pageSize,originData);
        return originData;
    }

    public static List<DataSet.Data> injectV2(Activity activity,
                                              String tab,//广告点
                                              int currentPage,//页索引，1 based
                                              List<DataSet.Data> originData) {
        // Uses a page size of 20.
        return injectV2(activity, tab, currentPage, 20, originData);
    }

    public static List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> injectV1(Activity activity,
                                                                                         String tab,//广告点
                                                                                         int currentPage, int pageSize,//页索引 每页大小，1 based
                                                                                         List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> originData) {
        if (null == originData) originData = new ArrayList<>();
        baseAdapterInjector.inject(activity,tab,currentPage,pageSize,originData);
        return originData;
    }

    public static List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> injectV1(Activity activity,
                                                                                         String tab,//广告点
                                                                                         int currentPage,//页索引，1 based
                                                                                         List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> originData) {
        // Uses a page size of 20.
        return injectV1(activity, tab, currentPage, 20, originData);
    }
}
