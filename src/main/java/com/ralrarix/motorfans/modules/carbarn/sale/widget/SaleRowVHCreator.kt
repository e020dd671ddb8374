package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * A row of the sale detail pages: inflates [layout] and binds each item with [bind] (the row's
 * views are found on the holder's itemView).
 */
abstract class SaleRowVHCreator<T>(@LayoutRes private val layout: Int) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<T> {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : AbsViewHolder2<T>(view) {
            override fun setData(data: T) {
                bind(itemView, data)
            }
        }
    }

    protected abstract fun bind(itemView: View, data: T)
}
