/*
 * Lets a list screen turn its visible adapter positions into CtrData items for exposure caching.
 */
package com.ralrarix.motorfans.data.ctr

import androidx.recyclerview.widget.RecyclerView

interface CtrCatchListener {
    /**
     * 请将recyclerView可见区域内，需要缓存的下标区间的item改为CtrData并以列表形式返回
     */
    fun transPosToCtrData(
        recyclerView: RecyclerView,
        firstPos: Int,
        lastPos: Int
    ): List<CtrData>?
}
