package com.ralrarix.motorfans

import android.util.Pair
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.modules.log.MotorLogManager

/**
 * Logs about the start ads: why the start ad showed or not (trackDesc, sent by handlerEvent) and
 * each ad that came into view.
 */
class AdTrack {
    companion object {
        val DESC_1 = "cold launch: start ad shown"
        val DESC_2 = "back from background: start ad shown"
        val DESC_3 = "back from background: too soon after the last start ad"
        val DESC_4 = "back from background: within the start ad interval"
        val DESC_6 = "no start ad configured for today's count"
        val DESC_7 = "third-party start ads are skipped"

        /** Why the start ad showed or not, sent with the next handlerEvent. */
        var trackDesc: String = ""

        fun handlerEvent(extra: String) {
            MotorLogManager.track("S_00000000000141", Pair.create("methodName", "AdTrack"),
                    Pair.create("desc", trackDesc), Pair.create("extra", extra))
        }

        /** An ad came into view. */
        fun trackAdInfoExp(adInfo: AdInfoBean) {
            MotorLogManager.track("A_10029001582", Pair.create("id", adInfo.id))
        }
    }
}
