/*
 * Represents the shortcut-entrance item, whose only state is a shop count. hasShop derives a
 * yes/no from that count. equals and hashCode both use the count itself, so items with the same
 * count compare equal.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface ShortCutEntranceVO2 : DataSet.Data<ShortCutEntranceVO2, AbsViewHolder2<ShortCutEntranceVO2>> {

    fun hasShop(): Boolean

    override fun setToViewHolder(holder: AbsViewHolder2<ShortCutEntranceVO2>?) {
        holder?.setData(this)
    }

    class Impl(var shopCount: Int) : ShortCutEntranceVO2 {

        override fun setToViewHolder(holder: AbsViewHolder2<ShortCutEntranceVO2>?) {
            super.setToViewHolder(holder)
        }

        override fun hasShop(): Boolean {
            // Zero and negative counts both report no shop.
            return shopCount > 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Impl
            return shopCount == other.shopCount
        }

        override fun hashCode(): Int {
            return shopCount
        }

    }


}
