package com.ralrarix.motorfans.modules.zone.detail.sign.anim

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

/** Zooms the signed state in: from small, past its size, back to it. */
class SignInAnimator : BaseViewAnimator() {
    override fun prepare(target: View) {
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1.2f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1.2f, 1f),
            ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        )
    }
}
