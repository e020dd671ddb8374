/*
 * Turns a SearchResultRecommendVO2 into a row of keyword tags and reports a tapped tag's text,
 * relate id and type to an optional ItemInteract. The creator gives the same interact to every
 * Holder it makes, and each binding rebuilds the tags from the item's keywords.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The proposed words as tappable tags; a tap searches the word (through the interact). */
class SearchResultRecommendVHCreator(private val itemInteract: ItemInteract?) : ViewHolderCreator() {

    fun interface ItemInteract {
        fun onRecommendClick(recommendTag: String, relateId: String, recommendType: String)
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SearchResultRecommendVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_recommend_keyword, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ItemInteract?) :
            AbsViewHolder2<SearchResultRecommendVO2>(itemView) {
        private val tags: LinearLayout = itemView.findViewById(R.id.ll_sr_recommend_keywords)

        override fun setData(data: SearchResultRecommendVO2?) {
            // Clearing first keeps a recycled row from adding new tags after the previous item's
            // tags; null data leaves the row empty.
            tags.removeAllViews()
            data?.keywords()?.forEach { keyword ->
                val tag = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.app_item_sr_keyword_tag, tags, false) as TextView
                tag.text = keyword.recommendTag
                // Each listener captures its own keyword, so a tap on the second of two tags
                // reports that tag's values; null fields are sent as "", and a null interact makes
                // the tap do nothing.
                tag.setOnClickListener {
                    itemInteract?.onRecommendClick(keyword.recommendTag ?: "", keyword.relateId ?: "",
                            keyword.recommendType ?: "")
                }
                tags.addView(tag)
            }
        }
    }
}
