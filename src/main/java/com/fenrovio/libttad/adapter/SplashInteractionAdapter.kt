/*
 * Splash interaction listener base that ignores show, time-over and skip events, leaving
 * subclasses to implement the remaining listener methods.
 */
package com.fenrovio.libttad.adapter

import android.view.View

import com.bytedance.sdk.openadsdk.TTSplashAd

abstract class SplashInteractionAdapter : TTSplashAd.AdInteractionListener {
    override fun onAdShow(view: View?, type: Int) {

    }

    override fun onAdTimeOver() {

    }

    override fun onAdSkip() {

    }

}
