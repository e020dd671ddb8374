package com.ralrarix.motorfans.modules.home.moment.topic.vh;

/**
 * A followed topic in the follow grid: its icon, name, views and new posts, and what opens it.
 */
public interface FollowTopicItemVO2 {

    int getShortTopicId();

    String getShortType();

    String getName();

    String getTitleImgs();

    int getNewNum();

    /** Views, as a decimal integer string (may be empty). */
    String getView();
}
