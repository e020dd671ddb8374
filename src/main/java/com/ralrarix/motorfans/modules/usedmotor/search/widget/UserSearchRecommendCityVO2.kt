/*
 * A data-less marker item: its place in the list is what places the heading row.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** The line above the used motorcycles recommended from other cities. */
interface UserSearchRecommendCityVO2 : DataSet.Data<UserSearchRecommendCityVO2, AbsViewHolder2<UserSearchRecommendCityVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserSearchRecommendCityVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * Holds no state, so any instance binds the same.
     */
    class Impl : UserSearchRecommendCityVO2
}
