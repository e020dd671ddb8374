package com.ralrarix.motorfans.modules.global.widget

import androidx.annotation.IntDef

/**
 * Where a moment card is shown, which decides how its media are sized: TYPE_FEED in the home and
 * search feeds, TYPE_ZONE in a zone's (circle's) pages.
 */
interface BaseFeedMomentWidget {

    @IntDef(TYPE_FEED, TYPE_ZONE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE

    companion object {
        const val TYPE_FEED = 0
        const val TYPE_ZONE = 1
    }
}
