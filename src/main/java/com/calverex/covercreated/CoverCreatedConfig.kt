package com.calverex.covercreated

/**
 * Settings of the cover maker. [configLoc] is where the host app receives the cover maker's error
 * reports (e.g. a decoder that fails to start); null drops them.
 */
object CoverCreatedConfig {

    /** Receives error reports of the cover maker. */
    interface ConfigLoc {
        /** @param message the error's message; @param where the step that failed */
        fun handleTrack82Event(message: String, where: String)
    }

    @JvmStatic
    var configLoc: ConfigLoc? = null
}
