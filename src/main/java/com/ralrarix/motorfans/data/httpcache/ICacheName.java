/*
 * Names the keys under which home-screen responses are cached, grouped by home tab, with StringDef
 * annotations that restrict annotated parameters to the recommend-tab keys or the tag-tab keys.
 */
package com.ralrarix.motorfans.data.httpcache;

import androidx.annotation.StringDef;

public interface ICacheName {

    // 首页推荐的缓存
    String CACHE_HOME_RECOMMEND_TOPIC       = "cache_home_recommend_topic"; // 推荐的推广
    String CACHE_HOME_RECOMMEND_BANNER      = "cache_home_recommend_banner";
    String CACHE_HOME_RECOMMEND_RECOMMEND   = "cache_home_recommend_recommend";
    String CACHE_HOEM_TOP_GRID               = "cache_hoem_top_grid";

    // 首页关注的缓存
    String CACHE_HOME_FOLLOW                = "cache_home_follow";
    String CACHE_HOME_FOLLOW_TOPLIST        = "cache_home_follow_toplist";

    // 首页同城的缓存
    String CACHE_HOME_NEARBY                = "cache_home_nearby";

    // 首页标签的缓存
    String CACHE_HOME_TAG_BANNER            = "cache_home_tag_banner";
    /**
     * The stored string is spelled differently from the other keys' prefix; changing it would
     * leave entries already saved under the current name unreachable.
     */
    String CACHE_HOME_TAG_TASK              = "cach_home_tag_task";

    /**
     * Belongs to neither StringDef group, so parameters annotated with either group won't accept
     * it.
     */
    @Deprecated
    String CACHE_HOME_RECOMMEND_TASK        = "cache_home_recommend_task_v2";

    // 首页推荐的缓存
    @StringDef({CACHE_HOME_RECOMMEND_TOPIC,CACHE_HOME_RECOMMEND_BANNER, CACHE_HOME_RECOMMEND_RECOMMEND,
             CACHE_HOEM_TOP_GRID})
    @interface HomeRecommendCache{

    }

    /**
     * The follow and nearby keys fall outside this group as well as the recommend group.
     */
    @StringDef({
            CACHE_HOME_TAG_BANNER,CACHE_HOME_TAG_TASK
    })
    @interface HomeTagCache{

    }


}
