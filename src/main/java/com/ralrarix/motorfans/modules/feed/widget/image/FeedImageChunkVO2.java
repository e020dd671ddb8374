package com.ralrarix.motorfans.modules.feed.widget.image;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO;

/**
 * The pictures piece of a feed card: a tap on a picture opens the preview of all the post's
 * pictures (getAllImagesDto) at that picture.
 */
public interface FeedImageChunkVO2 extends FeedChunkVO {

    @Nullable
    AllImagesDto getAllImagesDto();
}
