/*
 * Makes one holder per picture of the appearance grid. The holder remembers the bound item and
 * loads its picture. A tap passes the view, the picture and the holder's current adapterPosition
 * to the optional itemInteract.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The pictures of the appearance row's grid; a tap hands the picture and its index on. */
class MotorImageAppearceItemVHVHCreator(private val itemInteract: MotorImageAppearceItemVHItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MotorImageAppearceItemVHVO2> {
        // The layout's root must be an ImageView; the cast fails for any other root.
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_motor_image_appearce_item, parent, false) as ImageView)
    }

    /**
     * Declared inner so its click listener can reach the creator's itemInteract.
     */
    inner class Holder(private val imageView: ImageView) : AbsViewHolder2<MotorImageAppearceItemVHVO2>(imageView) {
        private var data: MotorImageAppearceItemVHVO2? = null

        init {
            // adapterPosition is read at tap time, so it reflects the row's current place. data
            // stays null until the first bind, so an early tap does nothing.
            imageView.setOnClickListener { v -> data?.let { itemInteract?.onItemClick(v, it.image, adapterPosition) } }
        }

        override fun setData(data: MotorImageAppearceItemVHVO2) {
            this.data = data
            ImageLoader.Factory.with(context).lazy(imageView, data.image.imgUrl)
        }
    }
}
