package com.ralrarix.motorfans.modules.global.widget.rc

/** Taps on the recommended-circles row of a feed (FeedRcVHCreator2). */
interface FeedRcItemInteract {
    /** A circle was tapped: its page. */
    fun navigate2CircleDetail(vo: FeedRcItemVO2)

    /** "More": all circles. */
    fun onMoreClicked()

    /** "Change" on a page of the row: other circles in its place (wholeVo: the row). */
    fun changeDataInModule(vo: FeedRcPageVO2, wholeVo: FeedRcVO2)

    fun changeDataInModule(vo: FeedRcPageVO2)
}
