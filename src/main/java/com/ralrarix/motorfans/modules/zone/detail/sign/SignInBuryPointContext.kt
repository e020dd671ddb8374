package com.ralrarix.motorfans.modules.zone.detail.sign

import android.util.Pair
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

/** The sign-in tab's bury point context: it adds no data of its own. */
class SignInBuryPointContext : BuryPointContextWrapper() {
    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> = Collections.emptyList()
}
