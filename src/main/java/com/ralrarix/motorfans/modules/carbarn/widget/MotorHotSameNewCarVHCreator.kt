/*
 * Builds the view holder for sale car rows. The inner Holder finds its four views once, keeps the
 * last bound VO for the row's click, and on each bind picks the name, price and subsidy line from
 * the VO's car and type. Taps call onItemClick(vo), whose default hands the car on with position
 * -1.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader

import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Rows of sale cars: picture, name, price and the subsidy or gift; a tap goes to the interact.
 */
class MotorHotSameNewCarVHCreator(private val itemInteract: MotorHotSameNewCarItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MotorHotSameNewCarVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_motor_hot_same_new_car, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : AbsViewHolder2<MotorHotSameNewCarVO2>(itemView) {
        /**
         * The !! turns a missing view id into an exception as soon as the holder is built, rather
         * than a null failure later on.
         */
        private val vPicIV: ImageView = itemView.findViewById<ImageView>(R.id.vh_hot_same_new_car_pic)!!
        private val vNameTV: TextView = itemView.findViewById<TextView>(R.id.vh_hot_same_new_car_name)!!
        private val vPriceTV: TextView = itemView.findViewById<TextView>(R.id.vh_hot_same_new_car_price)!!
        private val vSubsidyTV: TextView = itemView.findViewById<TextView>(R.id.vh_hot_same_new_car_subsidy)!!
        private var data: MotorHotSameNewCarVO2? = null

        init {
            itemView.setOnClickListener { data?.let { itemInteract?.onItemClick(it) } }
        }

        override fun setData(data: MotorHotSameNewCarVO2) {
            this.data = data
            val car = data.saleCarEntity
            ImageLoader.Factory.with(context).lazy(vPicIV, car.carPic)
            // The car's own name is used when present; the model name fills in when it is null.
            vNameTV.text = car.carName ?: car.goodName
            // Type 1 always shows the guide price. Other types show the sale price and fall back
            // to the guide price when it is null or empty. A null result prints as an empty price.
            val price = if (data.type == 1 || car.salePrice.isNullOrEmpty()) car.goodPrice else car.salePrice
            vPriceTV.text = context.getString(R.string.sale_car_price, price ?: "")
            // Only non-new-car items show a coupon. New-car items show the subsidy, else the gift,
            // else nothing, and an empty result hides the view.
            val subsidyText = when {
                !car.isNewCarType -> if (car.couponPrice.isNullOrEmpty()) "" else context.getString(R.string.sale_car_coupon, car.couponPrice)
                !car.subsidy.isNullOrEmpty() -> context.getString(R.string.sale_car_subsidy, car.subsidy)
                !car.handsel.isNullOrEmpty() -> context.getString(R.string.sale_car_handsel, car.handsel)
                else -> ""
            }
            vSubsidyTV.text = subsidyText
            vSubsidyTV.visibility = if (subsidyText.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
