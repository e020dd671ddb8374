package anim

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

/**
 * A press of the target: it shrinks a little and springs back to its size, e.g. the gift card on
 * each send (YoYo.with(AnimationTechnique()).duration(300).playOn(card)).
 */
class AnimationTechnique : BaseViewAnimator() {

    override fun prepare(target: View) {
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.85f, 1.05f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.85f, 1.05f, 1f)
        )
    }
}
