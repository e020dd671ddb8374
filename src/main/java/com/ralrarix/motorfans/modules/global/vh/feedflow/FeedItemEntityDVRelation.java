/*
 * Chooses and builds the card view holder for each feed ItemEntity and wires its clicks.
 * subTypeToken maps an item to a string token: "item_ad" for items whose type is "banner_detail",
 * and otherwise whatever ItemDisplayRule derives from img, bigOrSmall and videoFlag. getVhCreator
 * matches that token to a creator whose callback runs onNavigateDetail, opens the target through
 * IntentUtil and then calls reportEvent. The FeedItemEvent given to the second constructor is the
 * only shared state. It supplies the log event names and tag, and when it is absent clicks still
 * navigate but nothing is logged.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow;

import android.content.Context;
import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.data.event.FeedItemEvent;
import com.ralrarix.motorfans.data.event.IFeedItemEventType;
import com.ralrarix.motorfans.entity.base.ItemEntity;
import com.ralrarix.motorfans.modules.global.vh.feedflow.ad.AdvertisingVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.content.MainContentVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.GridPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.MainPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.SubPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.MainVideoCardVH2;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.SubVideoCardVH;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.IntentUtil;

public class FeedItemEntityDVRelation extends ItemEntityInheritArchDVRelation<ItemEntity> implements IFeedItemEventType {
    private FeedItemEvent feedItemEvent;

    /**
     * Leaves feedItemEvent null, so every reportEvent call returns before logging anything.
     */
    public FeedItemEntityDVRelation(Context context) {
        super(context);
    }

    /**
     * The event may itself be null, which then behaves like the one-argument constructor.
     */
    public FeedItemEntityDVRelation(Context context, FeedItemEvent feedItemEvent) {
        super(context);
        this.feedItemEvent = feedItemEvent;
    }

    @Override
    public Class<ItemEntity> getDataClz() {
        return ItemEntity.class;
    }

    @Override
    public String subTypeToken(ItemEntity itemEntity) {
        // The ad check runs first, so a "banner_detail" item becomes "item_ad" whatever its image
        // or video fields hold.
        if (TextUtils.equals("banner_detail", itemEntity.type)) {
            return "item_ad";
        }
        return ItemDisplayRule.getDisplayType(itemEntity.img, itemEntity.bigOrSmall, itemEntity.videoFlag);
    }

    @Override
    public ViewHolderCreator getVhCreator(String typeToken) {
        // Tokens are compared with TextUtils.equals, so a null or unknown token matches none of
        // these branches and reaches the default at the end.
        if (TextUtils.equals("item_video_main", typeToken)) {
            return new MainVideoCardVH2.Creator(new MainVideoCardVH2.ItemInteractImpl() {
                @Override
                public void navigate2Detail(String id, String type) {
                    // Each content-card callback keeps the same order: the hook, navigation by id
                    // and type, then a report with kind 2, which reportEvent handles as an item
                    // click.
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
                    FeedItemEntityDVRelation.this.reportEvent(id, type, 2);
                }
            });
        }
        if (TextUtils.equals("item_video_sub", typeToken)) {
            return new SubVideoCardVH.Creator(new SubVideoCardVH.ItemInteract() {
                // Has no body, so a video-click update from the sub video card does nothing here.
                @Override
                public void updateVideoClickEvent(String id, String type) {
                }

                @Override
                public void navigate2Detail(String id, String type) {
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
                    FeedItemEntityDVRelation.this.reportEvent(id, type, 2);
                }
            });
        }
        if (TextUtils.equals("item_pic_main", typeToken)) {
            return new MainPicCardVH.Creator(new MainPicCardVH.ItemInteract() {
                @Override
                public void navigate2Detail(String id, String type) {
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
                    FeedItemEntityDVRelation.this.reportEvent(id, type, 2);
                }
            });
        }
        if (TextUtils.equals("item_pic_sub", typeToken)) {
            return new SubPicCardVH.Creator(new SubPicCardVH.ItemInteract() {
                @Override
                public void navigate2Detail(String id, String type) {
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
                    FeedItemEntityDVRelation.this.reportEvent(id, type, 2);
                }
            });
        }
        if (TextUtils.equals("item_title_main", typeToken)) {
            return new MainContentVH.Creator(new MainContentVH.ItemInteract() {
                @Override
                public void navigate2Detail(String id, String type) {
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
                    FeedItemEntityDVRelation.this.reportEvent(id, type, 2);
                }
            });
        }
        if (TextUtils.equals("item_ad", typeToken)) {
            return new AdvertisingVH.Creator(new AdvertisingVH.ItemInteract() {
                @Override
                public void navigate2Detail(String id, String jumpLink, String bannerType) {
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, bannerType);
                    // The ad opens its jumpLink rather than its id. The id and bannerType go to
                    // the report with kind 0, the advertising event.
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, jumpLink, bannerType);
                    FeedItemEntityDVRelation.this.reportEvent(id, bannerType, 0);
                }
            });
        }
        if (TextUtils.equals("item_pic_grid", typeToken)) {
            return new GridPicCardVH.Creator(new GridPicCardVH.ItemInteract() {
                @Override
                public void navigate2Detail(String id, String type) {
                    FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                    IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
                    FeedItemEntityDVRelation.this.reportEvent(id, type, 2);
                }
            });
        }
        // The fallback for any unmatched token is a sub picture card that navigates like the
        // others but makes no reportEvent call, so these clicks are not logged.
        return new SubPicCardVH.Creator(new SubPicCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String type) {
                FeedItemEntityDVRelation.this.onNavigateDetail(id, type);
                IntentUtil.toIntent(FeedItemEntityDVRelation.this.context, id, type);
            }
        });
    }

    /**
     * Reports how many view types this relation can produce, taken from the size of
     * MultiType.types.
     */
    @Override
    public int one2N() {
        return MultiType.types.size();
    }

    /**
     * Empty hook, called before each navigation, including the fallback card's.
     */
    private void onNavigateDetail(String id, String type) {
    }

    // eventKind: 0 = advertising, 3 = video, anything else = item
    private void reportEvent(String id, String type, int eventKind) {
        String jddItemEvent;
        // Reads the field once into a local; a null event ends the method with nothing logged.
        FeedItemEvent feedItemEvent = this.feedItemEvent;
        if (feedItemEvent == null) {
            return;
        }
        // Callers in this class pass 2 for content cards and 0 for the ad card. Kind 2 has its own
        // branch but picks the same item event as the final else.
        if (eventKind != 0) {
            if (eventKind != 2) {
                if (eventKind != 3) {
                    feedItemEvent.getOldItemEvent();
                    jddItemEvent = this.feedItemEvent.getJddItemEvent();
                } else {
                    feedItemEvent.getOldVideoEvent();
                    jddItemEvent = this.feedItemEvent.getJddVideoEvent();
                }
            } else {
                feedItemEvent.getOldItemEvent();
                jddItemEvent = this.feedItemEvent.getJddItemEvent();
            }
        } else {
            feedItemEvent.getOldAdvertisingEvent();
            jddItemEvent = this.feedItemEvent.getJddAdvertisingEvent();
        }
        // An empty or null event name from FeedItemEvent skips logging.
        if (!TextUtils.isEmpty(jddItemEvent)) {
            // Keys and values pair by position, so a click with id "42" and type "video" logs
            // id=42, type=video and tag set to the event's tag name.
            MotorLogManager.getInstance().updateLog(jddItemEvent, new String[]{"id", "type", "tag"}, new String[]{id, type, this.feedItemEvent.getTagName()});
        }
    }
}
