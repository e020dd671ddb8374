package com.ralrarix.motorfans.modules.home.recommend;

/**
 * Tells the feed's collection blocks (a row of topics, mini videos, cars, riders or searches
 * grouped in one item) from single posts.
 */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static boolean isCollectionType(String type) {
        if (type == null) return false;
        switch (type) {
            case "short_topic_block":
            case "micro_video_block":
            case "car_detail_block":
            case "user_block":
            case "search_block":
                return true;
            default:
                return false;
        }
    }
}
