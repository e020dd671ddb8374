package com.ralrarix.motorfans.entity.base;

/**
 * A card of the home lists (IndexDVRelation): a content, or a block of them when its type says so
 * (short_topic_block, micro_video_block...).
 */
public class IndexItemEntity extends ItemEntityDTO {
}
