package com.ralrarix.motorfans.message

import android.util.Pair
import com.ralrarix.motorfans.modules.log.MotorLogManager

/**
 * State and tracking of tapped pushes (the routing itself is Activity.doPushLogic in
 * PushLogicManager.kt): each tap is logged with what the push carried, and the essay a push opened
 * is remembered for the detail page.
 */
class PushLogicManager {
    companion object {
        const val EVENT_PUSH_CLICK = "A_PUSH_CLICK"

        /** The essay/moment id the last tapped push opened; null when none. */
        private var lastPushEssayId: String? = null

        /** Logs one tap on a push: its id, kind, link and title (empty when the push carried none). */
        @JvmStatic
        @JvmOverloads
        fun trackClickEvent(id: String? = null, relationType: String? = null, link: String? = null, title: String? = null) {
            MotorLogManager.track(EVENT_PUSH_CLICK,
                Pair.create("id", id ?: ""),
                Pair.create("type", relationType ?: ""),
                Pair.create("link", link ?: ""),
                Pair.create("title", title ?: ""))
        }

        @JvmStatic
        fun setPushEssayId(id: String?) {
            lastPushEssayId = id
        }
    }
}
