package com.ralrarix.motorfans.view.media.pager

import android.util.Pair

/**
 * The statistics points of a media pager's video: played, paused, played to the end, full screen
 * opened and closed, each tracked with [params] (e.g. the good's id).
 */
class VideoBP(
        val playPoint: String,
        val pausePoint: String?,
        val completePoint: String,
        val fullScreenPoint: String,
        val exitFullScreenPoint: String,
        val params: MutableList<Pair<String, String>>
)
