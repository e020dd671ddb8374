/*
 * Makes section heading rows: the title goes into the layout's TextView root, and the holder sets
 * no click listener.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the section headings of a good's detail; the callers give it no listener (null). */
class DetailTitleVHCreator(private val itemInteract: Any?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DetailTitleVO2> {
        // Same layout as the comments' heading; its root must be a TextView or the cast fails.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_title, parent, false) as TextView
        return object : AbsViewHolder2<DetailTitleVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: DetailTitleVO2?) {
                // A null item clears the text.
                view.text = data?.title
            }
        }
    }
}
