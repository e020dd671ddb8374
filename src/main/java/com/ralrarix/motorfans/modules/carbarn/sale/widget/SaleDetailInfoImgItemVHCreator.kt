/*
 * Builds the holder itself rather than through a row base. Each setData clears the previous Glide
 * load held in imgTarget, empties the image and starts a load into a CustomTarget. That target
 * sets the view's height from the picture's ratio before showing it. A tap reports the holder's
 * current adapter position.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the picture rows of a description: full width, the height after the picture's ratio. */
class SaleDetailInfoImgItemVHCreator(private val itemInteract: SaleDetailInfoImgItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SaleDetailInfoImgItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sale_detail_info_img_item, parent, false)
        return object : AbsViewHolder2<SaleDetailInfoImgItemVO2>(view) {
            private val image: ImageView = view.findViewById(R.id.iv_sale_detail_info_img)
            private var imgTarget: CustomTarget<Drawable>? = null

            override fun bindViews() {
            }

            override fun setData(data: SaleDetailInfoImgItemVO2?) {
                image.setOnClickListener { itemInteract?.onImgItemClick(bindingAdapterPosition) }
                // Clearing the earlier target stops a slow load from a previous binding from
                // landing on the new picture.
                imgTarget?.let { Glide.with(image).clear(it) }
                image.setImageDrawable(null)
                imgTarget = Glide.with(image).load(data?.img).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Before layout the view's width is 0, so the screen width is used
                        // instead.
                        val width = image.width.takeIf { it > 0 } ?: image.resources.displayMetrics.widthPixels
                        if (resource.intrinsicWidth > 0) {
                            image.layoutParams = image.layoutParams.apply {
                                // Width 1080 and an 800×600 picture give a height of 810, with
                                // integer division rounding down. A non-positive intrinsic width
                                // skips this and keeps the height the params already had.
                                height = width * resource.intrinsicHeight / resource.intrinsicWidth
                            }
                        }
                        image.setImageDrawable(resource)
                    }

                    // Glide calls this when the target is cleared, for example by the next bind,
                    // so the view lets go of the drawable.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        image.setImageDrawable(placeholder)
                    }
                })
            }
        }
    }
}
