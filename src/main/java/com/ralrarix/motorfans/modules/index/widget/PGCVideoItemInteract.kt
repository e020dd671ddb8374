package com.ralrarix.motorfans.modules.index.widget

/**
 * What a PGC video card (PGCVideoVO2) hands to its list: the player's states (start, resume, pause,
 * end, full screen or window), the taps on its pieces and the user's choices (rate, playing on a
 * mobile network). pos is the card's position in the list.
 */
interface PGCVideoItemInteract {

    fun onPlayStart(vo: PGCVideoVO2)

    fun onPlayResume(vo: PGCVideoVO2)

    fun onPlayPause(vo: PGCVideoVO2)

    fun onPlayEnd(vo: PGCVideoVO2)

    fun onPlayAgainClick(vo: PGCVideoVO2)

    fun onFullScreenState(vo: PGCVideoVO2)

    fun onWindowState(vo: PGCVideoVO2)

    fun onRateItemClick(rate: Float, vo: PGCVideoVO2, pos: Int)

    fun onPhoneNetConfirm(vo: PGCVideoVO2, pos: Int)

    fun onPhoneNetCancel(vo: PGCVideoVO2, pos: Int)

    fun onItemClick(vo: PGCVideoVO2)

    fun onTitleClick(vo: PGCVideoVO2, pos: Int)

    fun onAuthorClick(vo: PGCVideoVO2)

    fun onFollowClick(vo: PGCVideoVO2, pos: Int)

    fun onPraiseClick(vo: PGCVideoVO2, pos: Int)

    fun onCollectClick(vo: PGCVideoVO2, pos: Int)

    fun onCommentClick(vo: PGCVideoVO2, pos: Int)

    /** The user shared it to channel. */
    fun onShareClick(channel: String, vo: PGCVideoVO2)
}
