/*
 * Makes the data-bound holder for each video of the album row. The creator inflates the binding
 * and gives it the shared itemInteract and the holder. The holder's setData puts the row into the
 * binding and loads the cover picture directly. A tap on the whole row reads the row back from the
 * binding, so it does nothing until a row is bound.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.AppVhMotorVideoBookItemBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The videos of the video album row: each shows its picture; a tap hands it and its index on. */
class MotorVideoBookItemWidgetVHCreator(private val itemInteract: MotorVideoBookItemWidgetItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MotorVideoBookItemWidgetVO2, AppVhMotorVideoBookItemBinding> {
        val binding = DataBindingUtil.inflate<AppVhMotorVideoBookItemBinding>(
                LayoutInflater.from(parent.context), R.layout.app_vh_motor_video_book_item, parent, false)
        binding.itemInteract = itemInteract
        val vh = object : DataBindingViewHolder<MotorVideoBookItemWidgetVO2, AppVhMotorVideoBookItemBinding>(binding) {
            // Looked up once from the inflated row. The layout must contain iv_cover, since a
            // missing view fails this non-null property.
            private val cover: ImageView = itemView.findViewById(R.id.iv_cover)

            init {
                // The row's position is read when the tap happens, not when the holder is made.
                itemView.setOnClickListener { binding.vo?.let { itemInteract?.onItemClick(it.image, adapterPosition) } }
            }

            override fun setData(data: MotorVideoBookItemWidgetVO2?) {
                // A null row clears the binding's vo, so later taps do nothing.
                binding.vo = data
                ImageLoader.Factory.with(context).lazy(cover, data?.image?.imgUrl)
                // Applies the new values to the views now rather than on a later frame, so a
                // recycled row doesn't briefly show its old content.
                binding.executePendingBindings()
            }
        }
        // Set once the holder exists, so the layout's expressions can reach it.
        binding.vh = vh
        return vh
    }
}
