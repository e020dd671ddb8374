/*
 * Binds home feed entries to the adapter's view holder types and handles their click callbacks.
 * The pandora mapping pool calls subTypeToken to get a layout token for each IndexItemEntity, then
 * calls getVhCreator with that token to get a creator whose callbacks navigate, update CTR data
 * and log events. Every logging and CTR step depends on the optional FeedItemEvent. If it is null,
 * only navigation runs. One lazily built CtrPresenter is shared by caching and updating.
 */
package com.ralrarix.motorfans.modules.home;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.ralrarix.motorfans.config.MotorTypeConfig;
import com.ralrarix.motorfans.data.ctr.CtrEntity;
import com.ralrarix.motorfans.data.ctr.CtrPresenter;
import com.ralrarix.motorfans.data.event.FeedItemEvent;
import com.ralrarix.motorfans.data.event.IFeedItemEventType;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.feedflow.ItemDisplayRule;
import com.ralrarix.motorfans.modules.global.vh.feedflow.MultiType;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.index.minivideo.IndexCollectionVH2;
import com.ralrarix.motorfans.modules.index.minivideo.IndexMiniVideoSubVO2;
import com.ralrarix.motorfans.modules.index.vh.ad.IndexAdvertisingVH2;
import com.ralrarix.motorfans.modules.index.vh.ad.IndexAdvertisingVO2;
import com.ralrarix.motorfans.modules.index.vh.content.IndexMainConentVH2;
import com.ralrarix.motorfans.modules.index.vh.content.IndexMainConentVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexGridPicVH2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexGridPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexMainPicVH2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexMainPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexSubPicVH2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexSubPicVO2;
import com.ralrarix.motorfans.modules.index.vh.modad.IndexModAdVH2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVH2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVH2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVO2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.util.IntentUtil;

import java.util.List;

import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A single relation serves every home feed sub type, so the token strings returned by subTypeToken
 * must exactly match the case labels in getVhCreator.
 */
public class IndexDVRelation implements IFeedItemEventType, MultiType,
        DateVhMappingPool.DVRelation<IndexItemEntity> {

    /**
     * Context for every navigation started from a clicked item.
     */
    private Activity activity;
    /**
     * May be null; each logging and CTR helper returns early in that case.
     */
    private FeedItemEvent feedItemEvent;
    /**
     * Handed unchanged to main video holders instead of an inline callback, so main video click
     * handling stays with the caller.
     */
    private IndexMainVideoVH2.ItemInteractImpl videoInteract;
    /**
     * Created on first use by cacheCtrData or updateCtrData and then reused, so cached and updated
     * CTR entries go through the same presenter.
     */
    private CtrPresenter ctrPresenter;

    /**
     * The CTR presenter is not created here; it is built only once a CTR call finds a non-null
     * feedItemEvent.
     */
    public IndexDVRelation(Activity activity, IndexMainVideoVH2.ItemInteractImpl videoInteract,
                           FeedItemEvent feedItemEvent) {
        this.videoInteract = videoInteract;
        this.feedItemEvent = feedItemEvent;
        this.activity = activity;
    }

    /**
     * Tells the pool that IndexItemEntity instances are routed to this relation.
     */
    @Override
    public Class<IndexItemEntity> getDataClz() {
        return IndexItemEntity.class;
    }

    /**
     * Reports one sub type per entry in the types collection that the implemented interfaces
     * provide.
     */
    @Override
    public int one2N() {
        return types.size();
    }

    /**
     * Entries with a recognised block type map to a fixed token. Anything else is classified by
     * image, size and video flags.
     */
    @Override
    public String subTypeToken(IndexItemEntity indexItemEntity) {

        // An empty or null type skips the switch entirely and goes straight to the display rule.
        if (TextUtils.isEmpty(indexItemEntity.getType())) {
            return ItemDisplayRule.getDisplayType(indexItemEntity.img, indexItemEntity.bigOrSmall,
                    indexItemEntity.videoFlag);
        }

        // For example, "banner_detail" gives "item_ad", which getVhCreator turns into an
        // advertising creator wired to handleAdClick.
        switch (indexItemEntity.getType()) {
            case "short_topic_block":
                return "item_collection_topic";
            case "micro_video_block":
                return "item_collection_video";
            case "car_detail_block":
                return "item_collection_car";
            case "user_block":
                return "item_collection_user";
            case "banner_detail":
                return "item_ad";
            case "motor_mod_ad":
                return "item_mod_ad";
        }

        // Reached for unrecognised type strings, which are laid out by their media flags just like
        // typeless entries.
        return ItemDisplayRule.getDisplayType(indexItemEntity.img, indexItemEntity.bigOrSmall,
                indexItemEntity.videoFlag);
    }

    /**
     * Each call builds a fresh creator with its own anonymous callback; an unmatched token returns
     * null.
     */
    @Override
    public ViewHolderCreator getVhCreator(String vhType) {
        switch (vhType) {
            case "item_title_main":
                return new IndexMainConentVH2.Creator(new IndexMainConentVH2.ItemInteract() {
                    @Override
                    public void navigate2Detail(IndexMainConentVO2 bean) {
                        // For this item the type is passed as the CTR type and the title as the
                        // CTR content.
                        updateCtrData(bean.getId(), bean.getType(), bean.getTitle().toString());
                        // The CTR update runs before navigation and the log runs after it, all
                        // with the same id and type.
                        IntentUtil.toIntent(activity, bean.getId(), bean.getType());
                        trackLogEvent(bean.getId(), bean.getType(), 2);
                    }

                    @Override
                    public void navigate2CircleDetail(TopicEntity topic) {
                        ShortTopicDetailActivity.Companion.newInstance(activity, topic.getShortTopicId(), topic.getShortType());
                    }

                    @Override
                    public void navigate2BottomCarDetail(String shortTopicId, String carSeriesId, ContentBean contentBean) {

                    }

                    @Override
                    public void onNavigate2UserBio(AuthorEntity authorEntity) {

                    }

                    @Override
                    public void onRemoveClickCallBack(String indexMomentId, String indexType, View targetView) {

                    }
                });

            // Same click flow as the title item: CTR update, open detail by id and type, then log
            // with UI type 2.
            case "item_pic_main":
                return new IndexMainPicVH2.Creator(new IndexMainPicVH2.ItemInteract() {
                    @Override
                    public void navigate2Detail(IndexMainPicVO2 indexMainPicVO2) {
                        updateCtrData(indexMainPicVO2.getId(), indexMainPicVO2.getType(), indexMainPicVO2.getTitle().toString());
                        IntentUtil.toIntent(activity, indexMainPicVO2.getId(), indexMainPicVO2.getType());
                        trackLogEvent(indexMainPicVO2.getId(), indexMainPicVO2.getType(), 2);
                    }

                    @Override
                    public void navigate2CircleDetail(TopicEntity topic) {
                        ShortTopicDetailActivity.Companion.newInstance(activity, topic.getShortTopicId(), topic.getShortType());
                    }

                    @Override
                    public void navigate2BottomCarDetail(String shortTopicId, String carSeriesId, ContentBean contentBean) {

                    }

                    @Override
                    public void onNavigate2UserBio(AuthorEntity authorEntity) {

                    }

                    @Override
                    public void onRemoveClickCallBack(String indexMomentId, String indexType, View targetView) {

                    }
                });

            // Sub picture items follow the same CTR, navigate and log sequence with UI type 2.
            case "item_pic_sub":
                return new IndexSubPicVH2.Creator(new IndexSubPicVH2.ItemInteract() {
                    @Override
                    public void navigate2Detail(IndexSubPicVO2 indexSubPicVO2) {
                        updateCtrData(indexSubPicVO2.getId(), indexSubPicVO2.getType(), indexSubPicVO2.getTitle().toString());
                        IntentUtil.toIntent(activity, indexSubPicVO2.getId(), indexSubPicVO2.getType());
                        trackLogEvent(indexSubPicVO2.getId(), indexSubPicVO2.getType(), 2);
                    }

                    @Override
                    public void navigate2CircleDetail(TopicEntity topic) {
                        ShortTopicDetailActivity.Companion.newInstance(activity, topic.getShortTopicId(), topic.getShortType());
                    }

                    @Override
                    public void navigate2BottomCarDetail(String shortTopicId, String carSeriesId, ContentBean contentBean) {

                    }

                    @Override
                    public void onNavigate2UserBio(AuthorEntity authorEntity) {

                    }

                    @Override
                    public void onRemoveClickCallBack(String indexMomentId, String indexType, View targetView) {

                    }
                });
            // Grid picture items follow the same sequence as the other picture holders.
            case "item_pic_grid":
                return new IndexGridPicVH2.Creator(new IndexGridPicVH2.ItemInteract() {
                    @Override
                    public void navigate2Detail(IndexGridPicVO2 indexGridPicVO2) {
                        updateCtrData(indexGridPicVO2.getId(), indexGridPicVO2.getType(), indexGridPicVO2.getTitle().toString());
                        IntentUtil.toIntent(activity, indexGridPicVO2.getId(), indexGridPicVO2.getType());
                        trackLogEvent(indexGridPicVO2.getId(), indexGridPicVO2.getType(), 2);
                    }

                    @Override
                    public void navigate2CircleDetail(TopicEntity topic) {
                        ShortTopicDetailActivity.Companion.newInstance(activity, topic.getShortTopicId(), topic.getShortType());
                    }

                    @Override
                    public void navigate2BottomCarDetail(String shortTopicId, String carSeriesId, ContentBean contentBean) {

                    }

                    @Override
                    public void onNavigate2UserBio(AuthorEntity authorEntity) {

                    }

                    @Override
                    public void onRemoveClickCallBack(String indexMomentId, String indexType, View targetView) {

                    }
                });
            // No local callback is built here; the injected videoInteract handles these clicks.
            case "item_video_main":
                return new IndexMainVideoVH2.Creator(videoInteract);
            case "item_video_sub":
                return new IndexSubVideoVH2.Creator(new IndexSubVideoVH2.ItemInteract() {
                    @Override
                    public void navigate2Detail(IndexSubVideoVO2 indexSubPicVO2) {
                        // The numeric id is converted with String.valueOf so CTR, logging and
                        // navigation all receive the same string form.
                        updateCtrData(String.valueOf(indexSubPicVO2.getId()), indexSubPicVO2.getType(), indexSubPicVO2.getTitle().toString());
                        trackLogEvent(String.valueOf(indexSubPicVO2.getId()), indexSubPicVO2.getType(), 2);

                        //时刻视频跳转
                        if (3 == indexSubPicVO2.getVideoCategory()) {
                            MiniVideoListActivity.startActivity(activity, String.valueOf(indexSubPicVO2.getId()), false,
                                    BeanUtil.revertIndexSubVideoVO2ToDyMiniMomentVoImpl(indexSubPicVO2));
                        } else {
                            IntentUtil.toIntent(activity, String.valueOf(indexSubPicVO2.getId()), indexSubPicVO2.getType());
                        }
                    }

                    @Override
                    public void updateVideoClickEvent(String id, String type) {
                        // Uses the small video event id from feedItemEvent and the static track
                        // call, unlike trackLogEvent, which goes through the logger instance.
                        if (feedItemEvent == null) return;
                        MotorLogManager.track(feedItemEvent.getJddSmalVideoEvent(),
                                new Pair<>("id", id),
                                new Pair<>("type", type),
                                new Pair<>("tag", feedItemEvent.getTagName()));
                    }

                    @Override
                    public void navigate2CircleDetail(TopicEntity topic) {
                        ShortTopicDetailActivity.Companion.newInstance(activity, topic.getShortTopicId(), topic.getShortType());
                    }

                    @Override
                    public void navigate2BottomCarDetail(String shortTopicId, String carSeriesId, ContentBean contentBean) {

                    }

                    @Override
                    public void onNavigate2UserBio(AuthorEntity authorEntity) {

                    }

                    @Override
                    public void onRemoveClickCallBack(String indexMomentId, String indexType, View targetView) {

                    }
                });
            case "item_ad":
                // The method reference sends every advertising click to handleAdClick.
                return new IndexAdvertisingVH2.Creator(this::handleAdClick);

            // Four collection tokens share one creator, so a change here affects topic, video, car
            // and user blocks together.
            case "item_collection_video":
            case "item_collection_topic":
            case "item_collection_car":
            case "item_collection_user":
                return new IndexCollectionVH2.Creator(new IndexCollectionVH2.ItemInteract() {
                    @Override
                    public GroupEvent delegateFollowEvent() {
                        // Returns null, so no group follow event is supplied to collection
                        // holders.
                        return null;
                    }

                    @Override
                    public void notifyCacheCtrData(List<IndexItemEntity> entityList) {
                        // Collection holders pass their child entities up so the presenter can
                        // cache them under the current page and event ids.
                        cacheCtrData(entityList);
                    }

                    @Override
                    public void notifyUpdateCtrData(IndexMiniVideoSubVO2 indexMiniVideoSubVO2) {
                        // The moment id is concatenated onto an empty string to form the CTR id,
                        // and the item's content text becomes the CTR content.
                        updateCtrData("" + indexMiniVideoSubVO2.getMomentId(), indexMiniVideoSubVO2.getType(), indexMiniVideoSubVO2.getContent());
                    }

                    @Override
                    public void navigate2CollectionMore(String collectionType, String collectionId, String title) {

                    }

                    @Override
                    public void navigate2MoreCar(String carType) {

                    }

                    @Override
                    public void notifyUpdateItemEvent(String id, String type) {

                    }
                });

            case "item_mod_ad":
                // The callback implements no methods, so this creator receives no click handling
                // from this class.
                return new IndexModAdVH2.Creator(new IndexModAdVH2.ItemInteract() {

                });
        }
        // A null creator is returned for any token not listed, including tokens the display rule
        // may produce that have no case here.
        return null;
    }

    /**
     * For ads, the banner type serves as both the CTR type and the navigation type, and the banner
     * subject is the CTR content.
     */
    private void handleAdClick(IndexAdvertisingVO2 indexAdvertisingVO2) {
        updateCtrData("" + indexAdvertisingVO2.getId(), indexAdvertisingVO2.getBannerDtoEntity().getBannerType(), indexAdvertisingVO2.getBannerDtoEntity().getSubject());
        // Navigation goes through the banner's jump link and related type, not through the ad id.
        IntentUtil.toIntent(activity, indexAdvertisingVO2.getBannerDtoEntity().getJumpLink(),
                indexAdvertisingVO2.getBannerDtoEntity().getBannerType(),
                indexAdvertisingVO2.getBannerDtoEntity().getRelatedType());
        // UI type 0 selects the advertising event id in trackLogEvent.
        trackLogEvent("" + indexAdvertisingVO2.getId(), indexAdvertisingVO2.getBannerDtoEntity().getBannerType(),
                0);
    }

    /**
     * 0: 广告事件, 3: 视频事件, 其他: 普通条目事件
     */
    private void trackLogEvent(String id, String type, int indexUiType) {
        // Without feedItemEvent there is no event id or tag, so nothing is logged.
        if (feedItemEvent == null) return;
        String jddEventId;
        // Case 2 shares the default branch, so any value other than 0 or 3 is logged as an
        // ordinary item event.
        switch (indexUiType) {
            case 0:
                feedItemEvent.getOldAdvertisingEvent();
                jddEventId = feedItemEvent.getJddAdvertisingEvent();
                break;
            case 3:
                feedItemEvent.getOldVideoEvent();
                jddEventId = feedItemEvent.getJddVideoEvent();
                break;
            case 2:
            default:
                feedItemEvent.getOldItemEvent();
                jddEventId = feedItemEvent.getJddItemEvent();
        }
        // Event ids can be empty, for example when a feed does not configure one, and those
        // entries are skipped rather than logged under an empty key.
        if (!TextUtils.isEmpty(jddEventId))
            MotorLogManager.getInstance().updateLog(jddEventId,
                    new String[]{"id", "type", "tag"},
                    new String[]{id, type, feedItemEvent.getTagName()});
    }

    /**
     * This method and updateCtrData both stop when feedItemEvent is null, so the presenter is
     * never created for a feed without event settings.
     */
    private void cacheCtrData(List<IndexItemEntity> entityList) {
        if (feedItemEvent == null) return;
        if (ctrPresenter == null) {
            ctrPresenter = new CtrPresenter();
        }
        // Cached entries are keyed by the same CTR page id and event id that updateCtrData uses,
        // which keeps cache and update entries consistent.
        ctrPresenter.cacheCtrData2(feedItemEvent.getCtrPageId(), feedItemEvent.getEventId(), entityList);
    }

    /**
     * 更新ctr 数据
     */
    private void updateCtrData(String id, String type, String content) {
        // The same null guard as cacheCtrData applies, so clicks still navigate but report no CTR
        // data.
        if (feedItemEvent == null) return;
        if (ctrPresenter == null) {
            ctrPresenter = new CtrPresenter();
        }
        // The raw type string is first mapped to a classify type by MotorTypeConfig, and the
        // resulting entity carries the id, that classification, the page id, the event id and the
        // content.
        ctrPresenter.updateCtrData(new CtrEntity(id, MotorTypeConfig.getClassifyType(type),
                feedItemEvent.getCtrPageId(), feedItemEvent.getEventId(), content));
    }
}
