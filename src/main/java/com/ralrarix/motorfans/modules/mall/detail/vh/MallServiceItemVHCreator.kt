/*
 * Inflates a row of the seller's promises and binds a title and its text. The text view is hidden
 * when there is no text.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the rows of the seller's promises: the title over its text. */
class MallServiceItemVHCreator : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallServiceItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_service_item, parent, false)
        return object : AbsViewHolder2<MallServiceItemVO2>(view) {
            private val title: TextView = view.findViewById(R.id.tv_mall_service_title)
            private val content: TextView = view.findViewById(R.id.tv_mall_service_content)

            override fun bindViews() {
            }

            override fun setData(data: MallServiceItemVO2?) {
                title.text = data?.title
                content.text = data?.content
                // isNullOrEmpty hides only null or "" text. Text made of spaces still shows. The
                // title is always shown, even when null.
                content.visibility = if (data?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
