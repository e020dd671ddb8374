package com.ralrarix.motorfans.modules.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How strongly a play request wants the page's player: 0 for an automatic play (a scroll or a
 * resume), up to 3 for the video that the user opened. A request is dropped while a video of a
 * higher priority plays (AbsVideoInteractActivity.needIntercept).
 */
@IntDef({0, 1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoPriority {
}
