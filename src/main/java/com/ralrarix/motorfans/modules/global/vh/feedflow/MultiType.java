package com.ralrarix.motorfans.modules.global.vh.feedflow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The type tokens of the feed's content cards, as ItemDisplayRule.getDisplayType names them: a
 * relation that shows those cards reports their number (types.size()) as its count of sub types.
 */
public interface MultiType {
    List<String> types = Collections.unmodifiableList(Arrays.asList(
            "item_title_main", "item_pic_main", "item_pic_grid", "item_pic_sub",
            "item_video_main", "item_video_sub"));
}
