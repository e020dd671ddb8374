package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.widget.ImageView

/** The sign-in card's actions. */
interface SignInItemInteract {
    /** Opens the day's moment, or starts writing it. */
    fun jumpDynamic(signInVO2: SignInVO2)

    /** Signs in; anchorIv anchors the tips, changeTarget shows the state, anim spins meanwhile. */
    fun startSignIn(signInVO2: SignInVO2, anchorIv: ImageView, changeTarget: ImageView, anim: ImageView)

    /** Opens the sign-in rules page. */
    fun startToH5()
}
