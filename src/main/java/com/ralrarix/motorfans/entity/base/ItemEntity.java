package com.ralrarix.motorfans.entity.base;

/** A card of the feed flow lists (FeedItemEntityDVRelation). */
public class ItemEntity extends ItemEntityDTO {
}
