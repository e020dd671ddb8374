/*
 * Supplies the tracker wrapper's context data as a new empty mutable list for every point key,
 * including null.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.util.Pair

import osp.leobert.android.tracker.BuryPointContextWrapper

class SaleCouponsDetailBuryPointContext : BuryPointContextWrapper() {

    override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
        return mutableListOf()
    }

}
