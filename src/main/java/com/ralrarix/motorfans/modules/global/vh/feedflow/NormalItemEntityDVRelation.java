/*
 * Maps feed items to card types and builds the matching card creators, wiring every card's click
 * to logging and navigation. subTypeToken is the entry point per item: it remembers the item by id
 * and returns a sub type string. getVhCreator turns that string into a creator whose callback
 * calls recordClick and then IntentUtil. recordClick reads the shared items map, carId,
 * extraLogParams and logEventId, so clicks can only be logged with the tag value for items that
 * already passed through subTypeToken.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.content.MainContentVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.GridPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.MainPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.SubPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.MainVideoCardVH2;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.SubVideoCardVH;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.IntentUtil;
import com.zenderen.android.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class NormalItemEntityDVRelation<T extends ItemEntityDTO> extends ItemEntityInheritArchDVRelation<T> {

    /**
     * Value reported by one2N. It stays 6 because this class has no setter for it.
     */
    private int one2NLimit = 6;

    /**
     * Optional listener, told only the clicked item's id before any logging happens.
     */
    private CtrClickListener clickListener;

    /**
     * Package-visible. A non-empty carId switches recordClick to the car-specific log form. A
     * non-null extraLogParams replaces the id/type pair in the car-less form.
     */
    String carId;
    Pair<String, String>[] extraLogParams;
    private String logEventId;

    /** The tokened items by id, in the form the cards pass it on a click (its int value). */
    private final Map<String, T> items = new HashMap<>();

    public interface CtrClickListener {
        void onItemClick(String id);
    }

    public void setCtrClickListener(CtrClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public NormalItemEntityDVRelation(Context context, String logEventId, String carId) {
        super(context);
        this.logEventId = logEventId;
        this.carId = carId;
    }

    @Override
    public int one2N() {
        return one2NLimit;
    }

    @Override
    public String subTypeToken(T obj) {
        // Every tokened item is stored under its id run through CommonUtil.toInt and back to a
        // string, the same form a card passes on click. An item whose key is already present
        // replaces the earlier one.
        items.put(String.valueOf(CommonUtil.toInt(obj.id)), obj);

        // Banner detail entries skip the display rule entirely and always get the item_ad sub
        // type.
        if ("banner_detail".equals(obj.type)) {
            return "item_ad";
        }

        // Other items get their type from their image, size flag and video flag.
        return ItemDisplayRule.getDisplayType(obj.img, obj.bigOrSmall, obj.videoFlag);
    }

    @Override
    public ViewHolderCreator getVhCreator(String subType) {
        // Each branch builds a creator whose callback records the click first and opens the detail
        // page second, so logging happens before navigation.
        if ("item_video_sub".equals(subType)) {
            // 小视频
            return new SubVideoCardVH.Creator(new SubVideoCardVH.ItemInteract() {
                @Override
                public void updateVideoClickEvent(String videoId, String videoTitle) {

                }

                @Override
                public void navigate2Detail(String itemId, String itemType) {
                    recordClick(itemId, itemType);
                    IntentUtil.toIntent(context,itemId, itemType);
                }
            });
        } else if ("item_pic_sub".equals(subType)) {
            // 小图（有无标题）
            return new SubPicCardVH.Creator((itemId, itemType) -> {

                recordClick(itemId, itemType);
                IntentUtil.toIntent(context,itemId, itemType);
            });

        } else if ("item_title_main".equals(subType)) {
            // 文章
            return new MainContentVH.Creator((itemId, itemType) -> {

                recordClick(itemId, itemType);
                IntentUtil.toIntent(context,itemId, itemType);
            });

        } else if ("item_pic_main".equals(subType)) {
            // 主图
            return new MainPicCardVH.Creator((itemId, itemType) -> {


                recordClick(itemId, itemType);
                IntentUtil.toIntent(context,itemId, itemType);
            });

        } else if ("item_video_main".equals(subType)) {
            // 主视频
            return new MainVideoCardVH2.Creator(new MainVideoCardVH2.ItemInteractImpl() {
                @Override
                public void navigate2Detail(String itemId, String itemType) {
                    recordClick(itemId, itemType);
                    IntentUtil.toIntent(context,itemId, itemType);
                }
            });

        } else if ("item_pic_grid".equals(subType)) {
            // 宫格图
            return new GridPicCardVH.Creator((itemId, itemType) -> {

                recordClick(itemId, itemType);
                IntentUtil.toIntent(context,itemId, itemType);
            });

        }

        // Any sub type not matched above, including item_ad, gets a small-picture creator.
        return new SubPicCardVH.Creator((itemId, itemType) -> {

            recordClick(itemId, itemType);
            IntentUtil.toIntent(context,itemId, itemType);
        });
    }

    private void recordClick(String itemId, String itemType) {
        // The listener is notified whether or not logging is configured.
        if (clickListener != null) {
            clickListener.onItemClick(itemId);
        }

        // Nothing is logged when logEventId is null or empty.
        if (!TextUtils.isEmpty(logEventId)) {
            if (TextUtils.isEmpty(carId)) {
                // When extraLogParams is set, it is sent instead of the id and type. The clicked
                // item then does not appear in that log entry.
                if (extraLogParams == null) {
                    MotorLogManager.getInstance().updateLog(logEventId,
                            new String[]{"id", "type"},
                            new String[]{itemId, itemType});
                } else {
                    MotorLogManager.getInstance().updateLog(logEventId, extraLogParams);
                }
            } else {
                // With a car id, the clicked item's reply count goes out as "tag" in string form;
                // for example, replycnt 12 is sent as "12".
                MotorLogManager.getInstance().updateLog(logEventId,
                        new String[]{"id", "type", "carid", "tag"},
                        new String[]{itemId, itemType, carId, items.get(itemId).replycnt + ""});
            }
        }
    }
}
