package com.ralrarix.motorfans.modules.home.moment.topic.vo;

/**
 * What a topic row of the topic pages shows: icon and name, its views and followers, whether the
 * user follows it, and whether it is a topic near the user.
 */
public interface BasicTopicItemVO {

    int getShortTopicId();

    String getShortType();

    String getTitleImgs();

    String getName();

    /** Views, as a decimal integer string. */
    String getView();

    String getFans();

    int getFollowType();

    boolean isNearBy();
}
