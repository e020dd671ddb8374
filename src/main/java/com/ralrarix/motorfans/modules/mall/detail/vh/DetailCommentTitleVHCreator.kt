/*
 * Makes the comments' heading row, which uses the section heading's layout and, unlike it, answers
 * taps.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the heading of the comments (the section heading's look, tappable). */
class DetailCommentTitleVHCreator(private val itemInteract: DetailCommentTitleItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DetailCommentTitleVO2> {
        // The layout's root must be a TextView, since the holder writes the title straight into
        // it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_title, parent, false) as TextView
        return object : AbsViewHolder2<DetailCommentTitleVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: DetailCommentTitleVO2?) {
                // A null item clears the text; the listener is set again on each bind, and with no
                // interact a tap does nothing.
                view.text = data?.title
                view.setOnClickListener { itemInteract?.onItemClick() }
            }
        }
    }
}
