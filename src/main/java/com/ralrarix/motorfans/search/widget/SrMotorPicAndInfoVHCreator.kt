/*
 * Shows a found motor model from an SrMotorPicAndInfoVO2, with its picture, name and brand name,
 * and handles two taps. A tap on the picture reports the adapter position and the bound item to
 * the optional SrMotorPicAndInfoItemInteract. A tap on "go" first reports the model's goodId and
 * then opens MotorDetailActivity2 for that model.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The found model's row: a tap on the picture tells the interact; "go" opens the model's page. */
class SrMotorPicAndInfoVHCreator(private val itemInteract: SrMotorPicAndInfoItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SrMotorPicAndInfoVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sr_motor_pic_and_info, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: SrMotorPicAndInfoItemInteract?) :
            AbsViewHolder2<SrMotorPicAndInfoVO2>(itemView) {
        private val pic: ImageView = itemView.findViewById(R.id.iv_sr_motor_pic)
        private val name: TextView = itemView.findViewById(R.id.tv_sr_motor_name)
        private val brand: TextView = itemView.findViewById(R.id.tv_sr_motor_brand)
        private var data: SrMotorPicAndInfoVO2? = null

        init {
            // The item is passed even when it is null, as the interact's parameter allows, so a
            // picture tap before binding still reaches the interact.
            pic.setOnClickListener { itemInteract?.onMotorPhotoClicked(adapterPosition, data) }
            itemView.findViewById<View>(R.id.tv_sr_motor_go).setOnClickListener {
                data?.let {
                    // The interact hears of the tap before the page starts; the page opens even
                    // with no interact, but only once an item is bound.
                    itemInteract?.onMotorGoClick(it.getGoodId())
                    MotorDetailActivity2.Starter.start(itemView.context, it.getGoodId())
                }
            }
        }

        override fun setData(data: SrMotorPicAndInfoVO2?) {
            this.data = data
            name.text = data?.getName()
            brand.text = data?.getBrandName()
            // With null data both texts are cleared and the loader gets a null address.
            ImageLoader.Factory.with(pic).lazy(pic, data?.getPic())
        }
    }
}
