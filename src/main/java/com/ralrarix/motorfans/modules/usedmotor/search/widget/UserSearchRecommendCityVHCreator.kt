/*
 * Inflates a fixed heading row whose text comes from the layout; binding sets nothing, and the
 * interact is never called.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Shows the line "其他城市的车源" above the recommendations. */
class UserSearchRecommendCityVHCreator(private val itemInteract: UserSearchRecommendCityItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<UserSearchRecommendCityVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_user_search_recommend_city, parent, false)
        return object : AbsViewHolder2<UserSearchRecommendCityVO2>(view) {
            override fun bindViews() {
            }

            // The row is the same for every item, so a recycled holder needs no reset.
            override fun setData(data: UserSearchRecommendCityVO2?) {
            }
        }
    }
}
