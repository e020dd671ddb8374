package com.ralrarix.motorfans.modules.index.widget

import com.ralrarix.motorfans.entity.base.AuthorEntity

/**
 * A PGC (editors') video as its card plays and shows it (the PGC video tab, PGCVideoPresenter): the
 * essay it belongs to, its video, its author and the user's states, and how long it must play before
 * it counts as read.
 */
interface PGCVideoVO2 {

    /** The essay (its id and detail type) the video belongs to. */
    val detailId: Int
    val detailType: String

    val videoId: String

    /** The video's length as the logs send it. */
    val duration: String

    val authorBean: AuthorEntity?

    /** The user follows the author. */
    var followState: Boolean

    /** 1 when the user collected it. */
    var collectState: Int

    /** 1 when the user praised it. */
    var praiseSate: Int

    /** The card's video plays now. */
    var isPlaying: Boolean

    /** Seconds still to play before the reading reward is counted; below 0 once counted. */
    var readFinishLeftTime: Long

    /** Seconds played, and the seconds after which the video counts as read. */
    val progress: Long
    val readFinishTimeThreshold: Long

    /** Starts the reward countdown again (another video took over). */
    fun resetReadFinishLeftTime()

    /** The essay has comments (a comment tap opens them). */
    fun hasComment(): Boolean
}
