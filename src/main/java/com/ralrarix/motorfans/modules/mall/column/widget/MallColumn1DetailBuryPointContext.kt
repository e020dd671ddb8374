/*
 * A tracking context that adds no key-value pairs for any point key and only joins the wrapper
 * chain.
 */
package com.ralrarix.motorfans.modules.mall.column.widget

import android.util.Pair
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

class MallColumn1DetailBuryPointContext : BuryPointContextWrapper() {
    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
        return Collections.emptyList()
    }
}
