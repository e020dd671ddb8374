package com.ralrarix.motorfans.ugc.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择的视频的方向
 */
@Retention(RetentionPolicy.CLASS)
public @interface CustomVideoOrientation {
}
