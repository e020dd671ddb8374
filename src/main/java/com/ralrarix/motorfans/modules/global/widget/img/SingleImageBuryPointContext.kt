/*
 * Tracking context for the single-image holder; createContextDataInternal returns an empty list
 * for every point key, null included.
 */
package com.ralrarix.motorfans.modules.global.widget.img

import android.util.Pair

import java.util.Collections

import osp.leobert.android.tracker.BuryPointContextWrapper

class SingleImageBuryPointContext internal constructor() : BuryPointContextWrapper() {
    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
        return Collections.emptyList()
    }
}
