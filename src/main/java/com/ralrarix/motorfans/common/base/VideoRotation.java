/*
 * Source-retained annotation grouping the int orientation codes for video playback, each named by
 * the home-key position; the annotation itself is discarded after compilation.
 */
package com.ralrarix.motorfans.common.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：横竖屏显示的控制 0表示手机home键在右面，1表示home键在下面，2表示home键在左面，3表示home键在上面
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoRotation {
    int VIDEO_ANGLE_HOME_RIGHT  = 0; //0表示手机home键在右面
    int VIDEO_ANGLE_HOME_DOWN   = 1; //1表示手机home键在下面
    int VIDEO_ANGLE_HOME_LEFT   = 2; //2表示home键在左面
    int VIDEO_ANGLE_HOME_UP     = 3; //3表示home键在上面
}
