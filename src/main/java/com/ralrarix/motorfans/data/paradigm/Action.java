/*
 * String constants naming the kinds of user action recorded. ParadigmCacheAndUpdate.put marks its
 * action parameter with this annotation, and ParadigmManager puts these constants into each
 * record.
 */
package com.ralrarix.motorfans.data.paradigm;

public @interface Action {
    //大约意义是 展示了该条数据
    String ACTION_SHOW = "show";

    String ACTION_PAGE_SHOW = "detailPageShow";

    //浏览某一条内容
    String ACTION_DURATION = "duration";
    //收藏条内容
    String ACTION_COLLECT = "collect";
    //分享
    String ACTION_SHARE = "share";
    //喜欢
    String ACTION_LIKE = "like";
    //不喜欢
    String ACTION_DIS_LIKE = "dislike";
    //关注
    String ACTION_FOLLOW = "follow";

}
