package com.ralrarix.motorfans.modules.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that is a video's play priority: a play request of a higher priority wins over a
 * playing video of a lower one (MiniVideoListActivity plays its entry video at 3, later automatic
 * plays at 0).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoPriority {
}
