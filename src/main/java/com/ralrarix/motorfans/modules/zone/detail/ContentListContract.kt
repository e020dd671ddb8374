package com.ralrarix.motorfans.modules.zone.detail

import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView

/**
 * A zone page's content tab (a child fragment) and the page hosting it under a sticky header.
 */
interface ContentListContract {

    /** What the host asks of its tab. */
    interface ChildInteract {
        /** The host was refreshed: reload. */
        fun onRefreshRequest()

        /** The tab's height may not pass maxHeight (px). */
        fun helpSetMaxHeight(maxHeight: Int)
    }

    /** What a tab asks of its host. */
    interface ParentFgInteract {
        /** Lets the sticky header ask the tab's list about scrolling. */
        fun setChildViewHelper(helper: StickyNestedScrollingView.ChildViewHelper)

        fun setChildInteract(childInteract: ChildInteract)

        /** The tab became shown. */
        fun onGroupListFreshed()

        /** Joins the user uid to the zone hoopId (source: where the join was asked). */
        fun joinZone(uid: String, hoopId: String, source: Int)
    }
}
