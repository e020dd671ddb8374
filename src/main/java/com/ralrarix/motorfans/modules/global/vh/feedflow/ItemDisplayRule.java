package com.ralrarix.motorfans.modules.global.vh.feedflow;

import com.ralrarix.motorfans.entity.base.ImageEntity;

import java.util.List;

/**
 * Which feed card shows a content from its pictures, its size flag and its video flag: a video
 * ("item_video_main" when big, else "item_video_sub"), a text without pictures ("item_title_main"),
 * a big picture ("item_pic_main"), three or more pictures ("item_pic_grid") or one small picture
 * ("item_pic_sub"). bigOrSmall "1" means big; videoFlag 1 means a video.
 */
public final class ItemDisplayRule {

    private ItemDisplayRule() {
    }

    public static String getDisplayType(List<ImageEntity> images, String bigOrSmall, int videoFlag) {
        boolean big = "1".equals(bigOrSmall);
        if (videoFlag == 1) {
            return big ? "item_video_main" : "item_video_sub";
        }
        if (images == null || images.isEmpty()) {
            return "item_title_main";
        }
        if (big) {
            return "item_pic_main";
        }
        return images.size() >= 3 ? "item_pic_grid" : "item_pic_sub";
    }
}
