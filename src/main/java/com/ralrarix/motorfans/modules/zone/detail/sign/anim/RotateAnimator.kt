package com.ralrarix.motorfans.modules.zone.detail.sign.anim

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

/** Spins the view (the sign-in spinner) twenty turns: one a second as the presenter plays it (20 s). */
class RotateAnimator : BaseViewAnimator() {
    override fun prepare(target: View) {
        animatorAgent.playTogether(ObjectAnimator.ofFloat(target, "rotation", 0f, 360f * 20))
    }
}
