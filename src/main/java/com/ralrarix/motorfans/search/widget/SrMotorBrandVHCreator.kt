/*
 * Shows a found brand's name and logo from an SrMotorBrandVO2 in the app_vh_sr_motor_brand layout
 * and reports a tap on the row, with its adapter position, to an optional ItemInteract.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The found brand's row; a tap tells the interact. */
class SrMotorBrandVHCreator(private val itemInteract: ItemInteract?) : ViewHolderCreator() {

    fun interface ItemInteract {
        fun onBrandClick(position: Int, vo: SrMotorBrandVO2)
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrMotorBrandVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_motor_brand, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ItemInteract?) : AbsViewHolder2<SrMotorBrandVO2>(itemView) {
        private val logo: ImageView = itemView.findViewById(R.id.iv_sr_logo)
        private val name: TextView = itemView.findViewById(R.id.tv_sr_name)
        /**
         * The item last bound, read by the click listener; it stays null until setData runs, and
         * until then a tap does nothing.
         */
        private var data: SrMotorBrandVO2? = null

        init {
            itemView.setOnClickListener { data?.let { itemInteract?.onBrandClick(adapterPosition, it) } }
        }

        override fun setData(data: SrMotorBrandVO2?) {
            this.data = data
            // With null data the name is cleared and the logo loader receives null.
            name.text = data?.brandName()
            ImageLoader.Factory.with(logo).lazy(logo, data?.brandLogo())
        }
    }
}
