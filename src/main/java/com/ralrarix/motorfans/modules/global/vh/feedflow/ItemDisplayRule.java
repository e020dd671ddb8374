package com.ralrarix.motorfans.modules.global.vh.feedflow;

import com.ralrarix.motorfans.entity.base.ImageEntity;

import java.util.List;

/**
 * Which card a feed item shows as, from its pictures, its size flag ("1" = big) and its video
 * flag (1 = a video): a video is a main or a sub video card by size; without pictures it is a
 * text card; a big one is a main picture card; three or more pictures make a grid, fewer a sub
 * picture card.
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
