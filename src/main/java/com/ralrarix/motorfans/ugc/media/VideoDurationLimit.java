/*
 * Groups video duration limits as compile-time constants. The two maximums are in seconds and the
 * cut minimum is in milliseconds. With SOURCE retention the annotation itself is gone after
 * compilation.
 */
package com.ralrarix.motorfans.ugc.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频时长限制
 */

@Retention(RetentionPolicy.SOURCE)
public @interface VideoDurationLimit {

    int MOTION_MAX_SECOND_TIME = 30;//动态视频最大30秒
    /**
     * 30 * 60 gives 1800 seconds.
     */
    int ARTICLE_MAX_SECOND_TIME = 30 * 60;//文章视频最大30分钟
    int CUT_MIN_MILLISECOND_TIME = 1000;//剪切最短1000毫秒
}
