/*
 * Source-retained limits on video length: 30 and 1800 seconds, and 300000 milliseconds, which is
 * five minutes.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoTimeLimit {
    int MOTION_MAX_SECOND_TIME = 30;
    int ARTICLE_MAX_SECOND_TIME = 1800;
    int EDIT_MAX_VIDEO_MILLISECOND_TIME = 300000;
}
