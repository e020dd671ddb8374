/*
 * Builds the view holder for a moment card's location line. createViewHolder inflates the layout,
 * adds appendStartPadding to its left padding and, when margins are given, converts them with toPx
 * and sets them on the layout params. LocationVH shows the VO's location text and sends a tap
 * anywhere on the row to itemInteract with the moment's id and type.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.global.binding.toPx
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The location line of a moment card; a tap opens the moment. margins, when given, are left, top,
 * right and bottom in dp.
 */
class FeedMomentLocationVHCreator(
    private val itemInteract: FeedMomentLocationItemInteract?,
    private val appendStartPadding: Int = 0,
    val margins: List<Int>? = null
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<FeedMomentLocationVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_feed_moment_location, parent, false)
        view.setPadding(view.paddingLeft + appendStartPadding, view.paddingTop, view.paddingRight, view.paddingBottom)
        // margins needs at least four entries, read as left, top, right and bottom; a shorter list
        // throws. They are applied only when the inflated params are MarginLayoutParams.
        margins?.let {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                it[0].toPx(view), it[1].toPx(view), it[2].toPx(view), it[3].toPx(view))
        }
        return LocationVH(view)
    }

    private inner class LocationVH(view: View) : AbsViewHolder2<FeedMomentLocationVO2>(view) {
        private val location: TextView = view.findViewById(R.id.feed_moment_location_text)
        private var mData: FeedMomentLocationVO2? = null

        init {
            view.setOnClickListener {
                mData?.let { itemInteract?.navigate2Detail(it.momentId, it.type) }
            }
        }

        override fun bindViews() {
        }

        override fun setData(data: FeedMomentLocationVO2?) {
            // A null VO clears the text and turns later taps into no-ops.
            mData = data
            location.text = data?.location
        }
    }
}
