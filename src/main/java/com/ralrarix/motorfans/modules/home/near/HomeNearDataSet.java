/*
 * Builds the nearby screen's list from five sub data sets joined into one wrapper in a fixed
 * order: riding card, entrances, ad banner, activity banner, then feed. initEntrances fills
 * placeholder slots that updateRidingEntity and setActivityData later replace or update in place.
 * The feed is set, appended and cleared on its own and may start with a city tip item. Position
 * queries map adapter positions back to sections, and the sync methods push follow or collect
 * changes into feed moments.
 */
package com.ralrarix.motorfans.modules.home.near;

import android.text.TextUtils;
import android.util.Pair;

import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo;
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.modules.global.IConfigsHolder;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.modules.global.widget.EntrancesVO2;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.near.widget.RideEntranceVO2;
import com.ralrarix.motorfans.modules.home.vh.AgencyActivityBannerVO2Impl;
import com.ralrarix.motorfans.modules.home.vh.NearCityTipVO2Impl;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.ralrarix.motorfans.modules.moment.voImpl.BaseItemVo;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class HomeNearDataSet extends PandoraWrapperRvDataSet<DataSet.Data> {
    private RealDataSet<DataSet.Data> ridingSet;     //骑车信息
    private RealDataSet<DataSet.Data> entranceSet;   // 功能入口
    private RealDataSet<DataSet.Data> adSet;
    private RealDataSet<DataSet.Data> activitySet; //活动banner
    private RealDataSet<DataSet.Data> feedSet;       //话题feed

    public EntrancesVO2.Impl entrancesVO2;
    private RideEntranceVO2.Impl rideEntrance;

    private ZoneInfo zoneInfo;

    HomeNearDataSet() {
        super(Pandora.wrapper());

        this.ridingSet = Pandora.real();
        this.entranceSet = Pandora.real();
        this.adSet = Pandora.real();
        this.activitySet = Pandora.real();
        this.feedSet = Pandora.real();

        // Registration order fixes display order; isNonFeedPosition relies on the four non-feed
        // sets coming before feedSet.
        addSub(ridingSet);
        addSub(entranceSet);
        addSub(adSet);
        addSub(activitySet);
        addSub(feedSet);
    }

    /**
     * Adds one riding placeholder, the activity banner and two entrance items, and returns the
     * ride entrance so the caller can fill it. Any earlier entrances item is unbound from its
     * reactive holder before it is replaced. This must run before updateRidingEntity and
     * setActivityData, which expect those slots.
     */
    RideEntranceVO2.Impl initEntrances() {
        // 预留骑车小卡片
        ridingSet.add(new NearByRidingEntity());
        // 预留活动banner
        this.activitySet.add(new AgencyActivityBannerVO2Impl("附近活动", "更多活动"));
        //  预留功能入口
        if (entrancesVO2 != null) entrancesVO2.unbindReactiveVh();
        entrancesVO2 = new EntrancesVO2.Impl(IConfigsHolder.useMotorEntrances);
        this.entranceSet.add(entrancesVO2);
        this.rideEntrance = new RideEntranceVO2.Impl();
        this.entranceSet.add(rideEntrance);
        return rideEntrance;
    }

    /**
     * Walks the feed backwards and returns the id of the last BaseItemVo, skipping trailing items
     * of other types. It returns "-1" when there is none. Example: a feed of [tip, moment with id
     * "12", other item] gives "12".
     */
    String getLastItemId() {
        if (feedSet.getDataCount() < 1) return "-1";
        for (int i = feedSet.getDataCount() - 1; i > -1; i--) {
            DataSet.Data data = feedSet.getDataByIndex(i);
            if (data instanceof BaseItemVo) return ((BaseItemVo) data).getId();
        }

        return "-1";
    }

    /**
     * Swaps the riding slot by removing index 0 and adding the new entity, so the set keeps a
     * single item. A null entity becomes an empty NearByRidingEntity, so the card stays in place.
     */
    void updateRidingEntity(NearByRidingEntity entity) {
        NearByRidingEntity data = null == entity ? new NearByRidingEntity() : entity;
        ridingSet.removeAtPos(0);
        ridingSet.add(data);
    }

    /**
     * A null or empty list keeps the current ads; otherwise all ads collapse into one banner item.
     */
    void setAdData(List<AdInfoBean> dataList) {
        if (Check.isListNullOrEmpty(dataList)) return;
        adSet.clearAllData();
        adSet.add(new AdBannerListVO2.Impl("40", dataList));
        // 此处也会更新到下方的feed
        notifyChanged();
    }

    /**
     * Casts the first activity item to the banner type, so it relies on initEntrances having
     * placed it there. Only that banner's adapter position is refreshed.
     */
    void setActivityData(List<AgencyActivityVO2Impl> dataList) {
        ((AgencyActivityBannerVO2Impl) activitySet.getDataByIndex(0)).setDataList(dataList);
        notifyItemChanged(activitySet.getStartIndex());
    }

    void clearFeed() {
        feedSet.clearAllData();
    }

    /**
     * Replaces the whole feed; a null or empty list returns early and leaves the old feed in
     * place. When a city name is given, a tip carrying the current zoneInfo is inserted at index 0
     * of the caller's own list.
     */
    void setFeedData(String resultCity, List<DataSet.Data> data) {
        if (Check.isListNullOrEmpty(data)) return;
        if (!TextUtils.isEmpty(resultCity)) {
            NearCityTipVO2Impl tipVO2 = new NearCityTipVO2Impl(resultCity);
            tipVO2.setZone(zoneInfo);
            data.add(0, tipVO2);
        }

        this.feedSet.setData(data);
    }

    /**
     * Empty pages are ignored, so a page with no results changes nothing.
     */
    void appendFeedData(List<DataSet.Data> data) {
        if (Check.isListNullOrEmpty(data)) return;
        this.feedSet.addAll(data);
    }

    /**
     * 是否非feed类item
     */
    boolean isNonFeedPosition(int position) {
        // Positions at or past the total count count as non-feed. Example: with riding 1,
        // entrances 2, ads 1 and activity 1, positions 0 to 4 are non-feed. Position 5 maps to
        // feed index 0 and is non-feed only if it holds the city tip.
        if (position >= getCount()) return true;
        if (position < (ridingSet.getDataCount() + entranceSet.getDataCount() + adSet.getDataCount() + activitySet.getDataCount())) {
            return true;
        }

        // The pair holds the sub set that owns the position and the index inside it.
        Pair pair = retrieveAdapterByDataIndex2(position);
        if (pair != null && pair.first == feedSet && (Integer) pair.second == 0) {
            return feedSet.getDataByIndex(0) instanceof NearCityTipVO2Impl;
        }

        return false;
    }

    /**
     * Returns false only for the position just before the ad section, and only when ads exist. For
     * example, with ads starting at 3, position 2 gives false and every other position gives true.
     */
    boolean isNotAdSpacer(int position) {
        return !(adSet.getDataCount() > 0
                && (position == adSet.getStartIndex() - 1));
    }

    /**
     * 是否非推荐活动
     */
    boolean isNotActivityPosition(int position) {
        // Returns false only at the activity banner's start position when that banner holds a
        // non-empty list. An empty activity set makes every position true.
        if (activitySet.getDataCount() > 0) {
            if (position != activitySet.getStartIndex()) return true;
            if (activitySet.getDataByIndex(0) instanceof AgencyActivityBannerVO2Impl) {
                return Check.isListNullOrEmpty(((AgencyActivityBannerVO2Impl) activitySet.getDataByIndex(0)).getDataList());
            }
            return true;
        }
        return true;
    }

    public void syncUserFollowState(int followedUserId, int followState) {
        try {
            // Each item has its own try, so one failing moment does not stop the rest; the outer
            // try covers the iteration itself.
            for (DataSet.Data data : feedSet) {
                if (data instanceof BaseFeedMomentVO2) {
                    try {
                        ((BaseFeedMomentVO2) data).syncUserFollowState(followedUserId, followState);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncCollectState(int momentId, int collectState) {
        try {
            // Same per-item guarding as the follow sync, applied to the collect state.
            for (DataSet.Data data : feedSet) {
                if (data instanceof BaseFeedMomentVO2) {
                    try {
                        ((BaseFeedMomentVO2) data).syncMomentCollectState(momentId, collectState);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept for tips built by later setFeedData calls, and also pushed to the tip at the feed head
     * if one is already there.
     */
    void setZoneInfo(ZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;

        if (this.feedSet != null && this.feedSet.getDataCount() > 0) {
            DataSet.Data data = this.feedSet.getDataByIndex(0);
            if (data instanceof NearCityTipVO2Impl) ((NearCityTipVO2Impl) data).updateZoneInfo(zoneInfo);
        }
    }
}
