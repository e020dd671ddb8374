package com.ralrarix.motorfans.modules.home.recommend;

/**
 * Marks the holder of the event ids that the recommend feed reports for its items (FeedItemEvent);
 * the ids themselves are the holder's fields.
 */
public interface IRecommendEvent {
}
