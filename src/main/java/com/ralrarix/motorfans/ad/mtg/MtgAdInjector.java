/*
 * Inserts MTG ad items into a page of list data for either adapter family. init groups ad point
 * entities by ad point into a static map that both injectors share, and creates a loader for each
 * unit. injectV1 and injectV2 hand the list to the matching injector. For each entity whose loader
 * reports a placeholder, the injector calls handler, which inserts an MtgAdVOImpl at the entity's
 * one-based position, clamped to the list size. If init has not run, inject finds no entry and
 * leaves the list unchanged.
 */
package com.ralrarix.motorfans.ad.mtg;

import com.zenderen.android.log.L;
import com.google.gson.Gson;
import com.ralrarix.motorfans.ad.bean.AdPointEntity;
import com.ralrarix.motorfans.ad.bean.ExternalAdvers;
import com.ralrarix.motorfans.ad.mtg.vh.MtgAdVOImpl;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.rv.DataSet;

public abstract class MtgAdInjector<T> {

    /**
     * The key is the ad point; each list keeps entities in input order. Either init overload fills
     * it.
     */
    private static final Map<String, List<AdPointEntity>> entitiesByPoint = new HashMap<>();

    private static final MtgAdInjector<DataSet.Data> pandoraInjector = new PandoraDataInjector();
    private static final MtgAdInjector<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> legacyInjector = new LegacyDataInjector();

    /**
     * Unlike the list overload, this one does not clear the map before put2Map writes into it.
     */
    public static void init(ExternalAdvers advers) {
        if (advers == null) {
            return;
        }
        L.d("lmsg", "init mtg1:" + new Gson().toJson(advers));
        ExternalAdvers.put2Map(advers, entitiesByPoint);

        refreshLoaders();
    }

    public static void init(List<AdPointEntity> data) {
        if (data == null) {
            return;
        }

        // A non-null list replaces all previous grouping, even when it is empty; a null list keeps
        // the old grouping.
        entitiesByPoint.clear();

        L.d("lmsg", "init mtg:" + new Gson().toJson(data));
        // classify by adPoint
        for (AdPointEntity entity : data) {
            if (entity == null) {
                continue;
            }

            // Only entities flagged as Android MTG are grouped here.
            if (!entity.isAndroidMtg()) {
                continue;
            }

            // Entities with the same ad point go into one list, so one point can hold several
            // units and receive several ads.
            if (entitiesByPoint.containsKey(entity.getAdPoint())) {
                entitiesByPoint.get(entity.getAdPoint()).add(entity);
            } else {
                List<AdPointEntity> singlePointList = new ArrayList<>();
                singlePointList.add(entity);
                entitiesByPoint.put(entity.getAdPoint(), singlePointList);
            }
        }

        refreshLoaders();
    }

    private static void refreshLoaders() {
        // load ads for each point

        for (String adPointKey : entitiesByPoint.keySet()) {
            List<AdPointEntity> adPointEntities = entitiesByPoint.get(adPointKey);
            if (adPointEntities == null) {
                continue;
            }

            for (AdPointEntity adPointEntitie : adPointEntities) {
                if (adPointEntitie == null) {
                    continue;
                }
                // Called only for its side effect: getLoader creates and caches a loader for each
                // new point and unit pair; the return value is dropped.
                MtgAdHandlerManager.getInstance().getLoader(adPointKey, adPointEntitie.getUnitId());
            }
        }
    }

    protected abstract void handler(int page, List<T> source, AdPointEntity entity, String adPoint);

    /**
     * Changes source in place; each ready entity for the point may add one item.
     */
    protected void inject(String adPoint, int page, int limit, List<T> source) {

        if (!entitiesByPoint.containsKey(adPoint)) {
            return;
        }

        List<AdPointEntity> adPointEntityList = entitiesFor(adPoint);
        if (Check.isListNullOrEmpty(adPointEntityList)) {
            return;
        }

        for (AdPointEntity entity : adPointEntityList) {
            String unitId = entity.getUnitId();
            // If init did not register this unit, getLoader creates a loader for it here.
            if (!MtgAdHandlerManager.getInstance().getLoader(adPoint, unitId).hasPlaceHolder()) {
                //广告没准备好
                L.d("lmsg", "MtgAd: not ready for " + adPoint + "   unitId:" + unitId);
                continue;
            }

            handler(page, source, entity, adPoint);
        }

    }

    /**
     * Never returns null, so callers can iterate without a check; when an entry exists, the live
     * list from the map is returned.
     */
    private List<AdPointEntity> entitiesFor(String adPoint) {
        if (!entitiesByPoint.containsKey(adPoint)) {
            return new ArrayList<>();
        }

        List<AdPointEntity> list = entitiesByPoint.get(adPoint);
        if (list == null) {
            return new ArrayList<>();
        }

        return list;
    }

    /**
     * True if any entity for the point passes shouldInject; once need is true, short-circuiting
     * skips further shouldInject calls.
     */
    protected boolean needInject(String adPoint, int page, int pageSize) {
        List<AdPointEntity> adPointEntityList = entitiesFor(adPoint);
        if (Check.isListNullOrEmpty(adPointEntityList)) {
            return false;
        }

        boolean need = false;
        for (AdPointEntity entity : adPointEntityList) {
            if (need || shouldInject(page, entity)) {
                need = true;
            }
        }

        return need;
    }

    /**
     * Example: with pageDisplay "0", page 1 returns true and page 2 returns false. Any other
     * pageDisplay, including null, returns true for every page.
     */
    boolean shouldInject(int page, AdPointEntity entity) {
        if (!entity.isAndroidMtg()) {//not an Android MTG ad
            return false;
        }

        if (!"0".equals(entity.getPageDisplay())) {//not first page only
            return true;
        }

        if (page > 1) {
            return false;
        }

        return true;
    }


    /**
     * A null source is replaced by a new list and returned, so callers must use the result rather
     * than the reference they passed in.
     */
    public static List<DataSet.Data> injectV2(String adPoint, int page, int pageSize, List<DataSet.Data> source) {
        if (source == null) {
            source = new ArrayList<>();
        }

        pandoraInjector.inject(adPoint, page, pageSize, source);

        return source;
    }

    public static List<DataSet.Data> injectV2(String adPoint, int page, List<DataSet.Data> source) {
        return injectV2(adPoint, page, 20, source);
    }

    public static List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> injectV1(String adPoint, int page, int pageSize, List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> source) {
        if (source == null) {
            source = new ArrayList<>();
        }

        legacyInjector.inject(adPoint, page, pageSize, source);

        return source;
    }

    public static List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> injectV1(String adPoint, int page, List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> source) {
        return injectV1(adPoint, page, 20, source);
    }

    private static class LegacyDataInjector extends MtgAdInjector<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> {

        @Override
        protected void handler(int page, List<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> source, AdPointEntity entity, String adPoint) {

            int position = entity.getPosition();

            // Entity positions are one-based: position 3 becomes index 2, and 0 or a negative
            // value becomes index 0.
            int realPos = Math.max(0, position - 1);

            // The page rule is applied per entity here; inject itself filters only on loader
            // readiness.
            if (!shouldInject(page, entity)) {
                return;
            }

            // An empty list receives an ad only when injectForEmptyList allows this ad point.
            if (Check.isListNullOrEmpty(source) && !AdPointEntity.injectForEmptyList(adPoint)) {
                return;
            }
            int size = source.size();
            // Example: realPos 5 in a 3-item list clamps to 3 and appends at the end; because
            // realPos is between 0 and size, add stays within bounds.
            int adPlacePosition = realPos > size ? size : realPos;

            source.add(adPlacePosition, new MtgAdVOImpl(entity.getUnitId(), entity.getAdvertStyle(), adPoint));
        }
    }

    /**
     * Same placement rules as LegacyDataInjector, applied to pandora DataSet items.
     */
    private static class PandoraDataInjector extends MtgAdInjector<DataSet.Data> {

        @Override
        protected void handler(int page, List<DataSet.Data> source, AdPointEntity entity, String adPoint) {

            int position = entity.getPosition();

            int realPos = Math.max(0, position - 1);

            if (!shouldInject(page, entity)) {
                return;
            }

            if (Check.isListNullOrEmpty(source) && !AdPointEntity.injectForEmptyList(adPoint)) {
                return;
            }
            int size = source.size();
            // Clamping to size, as in the legacy handler, turns a position past the end into an
            // append.
            int adPlacePosition = realPos > size ? size : realPos;

            source.add(adPlacePosition, new MtgAdVOImpl(entity.getUnitId(), entity.getAdvertStyle(), adPoint));
        }
    }
}
