/*
 * Defines the string ids of ad slots as constants on an annotation type. It also turns a
 * detail-page flag into the slot id of that page's recommendation list. The ids "0" to "16" are
 * also the keys that ExternalAdvers and the local ad table use.
 */
package com.ralrarix.motorfans.ad;

import android.text.TextUtils;

/**
 * 信息流广告坑位ID 定义
 */
public @interface AdPoint {
    /**
     * Returned by DetailPageHelper.transfer for a page whose recommendation list has no ad slot.
     */
    String NOT_EXIST="-1";
    String POINT_SPLASH="0";//开屏页
    String POINT_FEED="1";//首页推荐tab
    String POINT_HOME_OTHER_TAG="2";//首页其他tab
    @Deprecated
    String POINT_MOTOR_MOMENT = "3";//车型页摩・动
    String POINT_ARTICLE_DETAIL_RECOMMEND = "4";//文章详情页推荐列表
    String POINT_MOMENT_DETAIL_RECOMMEND = "5";//摩・动详情页推荐列表
    String POINT_IMAGE_DETAIL = "6";//摩・动图片详情
    String POINT_ALL_COMMENT = "7";//所有评论页
    String POINT_HOME_ACTIVITY = "8";//活动在线
    String POINT_CYCLE_FAVOR = "9";//车友会收藏
    String POINT_TOPIC_INDEX = "10";//话题动态
    String POINT_CYCLE_MOMENT_LIST = "11";//车友会摩・动
    String POINT_MOTOR_DETAIL = "12";//车型详情
    String POINT_NEO_MOTOR_LIST = "13";//新款车型列表
    String POINT_HOT_MOTOR_LIST = "14";//热门车型列表
    String POINT_DEALER_LIST = "15";//经销商列表
    String POINT_INDEX_NEARBY = "16";//首页附近

    class DetailPageHelper{

        /**
         * 将详情页的页面标记转换为推荐列表的广告位
         * @param __internalPageFlag 页面标记
         * @return 广告位枚举ID
         */
        public static String transfer(String __internalPageFlag){
            // Only "opinion_detail" yields NOT_EXIST. "moment_detail" gives "5", and any other
            // flag, including null, falls through to the article slot "4".
            if (TextUtils.equals("essay_detail",__internalPageFlag))
                return AdPoint.POINT_ARTICLE_DETAIL_RECOMMEND;
            else if (TextUtils.equals("opinion_detail",__internalPageFlag))
                return AdPoint.NOT_EXIST;
            else if (TextUtils.equals("moment_detail",__internalPageFlag))
                return AdPoint.POINT_MOMENT_DETAIL_RECOMMEND;
            else return AdPoint.POINT_ARTICLE_DETAIL_RECOMMEND;
        }
    }
}
