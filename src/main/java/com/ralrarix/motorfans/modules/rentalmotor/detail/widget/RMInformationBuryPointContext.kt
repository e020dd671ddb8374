/*
 * Context for the information row that returns no pairs of its own for any point key, including
 * null.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair

import java.util.Collections

import osp.leobert.android.tracker.BuryPointContextWrapper

class RMInformationBuryPointContext : BuryPointContextWrapper() {
    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
        return Collections.emptyList()
    }
}
