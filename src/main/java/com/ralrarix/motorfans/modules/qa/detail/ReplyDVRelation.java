/*
 * Maps answer-list items on a question detail page to card view holders. subTypeToken picks a
 * display token for each item, and getVhCreator turns that token into a view holder creator. Each
 * creator's callback routes a tap to openDetail, which opens the item and records a log event. The
 * context given to the constructor is kept for those callbacks.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import android.content.Context;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.modules.global.vh.feedflow.ItemDisplayRule;
import com.ralrarix.motorfans.modules.global.vh.feedflow.content.MainContentVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.GridPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.MainPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.SubPicCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.MainVideoCardVH;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.SubVideoCardVH;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.qa.detail.bean.ReplyListItemVO;
import com.ralrarix.motorfans.util.IntentUtil;

public class ReplyDVRelation implements DataSet.DVRelation<ReplyListItemVO> {

    private Context context;
    /**
     * This field is never reassigned in this class, so one2N always reports 6.
     */
    private int one2NCount = 6;

    public ReplyDVRelation(Context context) {
        this.context = context;
    }

    @Override
    public Class<ReplyListItemVO> getDataClz() {
        return ReplyListItemVO.class;
    }

    /**
     * Items typed "banner_detail" get "item_ad"; all others get whatever ItemDisplayRule derives
     * from the item's images, bigOrSmall and videoFlag.
     */
    @Override
    public String subTypeToken(ReplyListItemVO data) {
        if ("banner_detail".equals(data.type)){//广告
            return "item_ad";
        }else {
            return ItemDisplayRule.getDisplayType(data.images,data.bigOrSmall,data.videoFlag);
        }
    }

    /**
     * Six tokens are matched exactly. Any other token, "item_ad" included, falls through to a
     * SubVideoCardVH creator. A new creator is built on each call.
     */
    @Override
    public ViewHolderCreator getVhCreator(String subType) {
        if ("item_video_main".equals(subType))return new MainVideoCardVH.Creator(new MainVideoCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }
        });

        if ("item_video_sub".equals(subType))return new SubVideoCardVH.Creator(new SubVideoCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }

            @Override
            public void updateVideoClickEvent(String id, String pageType) {

            }
        });

        if ("item_pic_sub".equals(subType))return new SubPicCardVH.Creator(new SubPicCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }
        });

        if ("item_title_main".equals(subType))return new MainContentVH.Creator(new MainContentVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }
        });

        if ("item_pic_main".equals(subType))return new MainPicCardVH.Creator(new MainPicCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }
        });

        if ("item_pic_grid".equals(subType))return new GridPicCardVH.Creator(new GridPicCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }
        });

        return new SubVideoCardVH.Creator(new SubVideoCardVH.ItemInteract() {
            @Override
            public void navigate2Detail(String id, String pageType) {
                openDetail(context, id, pageType);
            }

            @Override
            public void updateVideoClickEvent(String id, String pageType) {

            }
        });
    }

    /**
     * 打开帖子详情
     */
    private void openDetail(Context context, String id, String type) {
        // Navigation runs before the log call. The log records the id with the fixed type
        // "topic_detail", not the type argument, and String.valueOf turns a null id into the text
        // "null".
        IntentUtil.toIntent(context, id, type);

        MotorLogManager.getInstance().
                updateLog("A_H1T00510542", new String[]{"reality_id", "reality_type"},
                        new String[]{String.valueOf(id), "topic_detail"});
    }


    @Override
    public int one2N() {
        return one2NCount;
    }

}
