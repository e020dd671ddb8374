/*
 * Builds the view holder for a moment card's labels row. setData clears the container and inflates
 * one chip per label of the FeedMomentLabelsVO2, its text formatted from a string resource with
 * the label's name; a tap on a chip reports the moment's id together with that label to
 * itemInteract.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The labels row of a moment card ("# circle" chips in one scrolling line); a tap on one goes to
 * the host with the moment's id.
 */
class FeedMomentLabelsVHCreator(
    private val itemInteract: FeedMomentLabelItemInteract?
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<FeedMomentLabelsVO2> {
        return LabelsVH(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_feed_moment_labels, parent, false))
    }

    private inner class LabelsVH(view: View) : AbsViewHolder2<FeedMomentLabelsVO2>(view) {
        private val container: LinearLayout = view.findViewById(R.id.feed_moment_labels_container)

        override fun bindViews() {
        }

        override fun setData(data: FeedMomentLabelsVO2?) {
            // Clearing before the null check means a recycled holder bound to null shows no chips
            // left from its previous moment.
            container.removeAllViews()
            if (data == null) return
            val inflater = LayoutInflater.from(container.context)
            for (label in data.labels) {
                val chip = inflater.inflate(R.layout.app_vh_feed_moment_label_item, container, false) as TextView
                chip.text = container.context.getString(R.string.feed_moment_label, label.name)
                // data and label are captured per chip, so each listener reports its own label
                // without reading any holder state.
                chip.setOnClickListener { itemInteract?.onFeedMomentCircleItemClick(data.momentId, label) }
                container.addView(chip)
            }
        }
    }
}
