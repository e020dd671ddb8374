/*
 * Builds the holders for picture rows. Each holder inflates app_vh_service_sos_img, loads its
 * item's address into the image view with Glide, and reports a tap on the row to the optional
 * interact without saying which picture it was.
 */
package com.ralrarix.motorfans.map.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The picture rows of the service place's detail: the picture, a tap tells the interact. */
class ServiceSosImgItemVHCreator(private val itemInteract: ServiceSosImgItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<ServiceSosImgItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_service_sos_img, parent, false)
        return Holder(view, itemInteract)
    }

    class Holder(itemView: View, private val itemInteract: ServiceSosImgItemItemInteract?) :
            AbsViewHolder2<ServiceSosImgItemVO2>(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.iv_service_sos_img)

        init {
            itemView.setOnClickListener { itemInteract?.onImgClick() }
        }

        override fun setData(data: ServiceSosImgItemVO2?) {
            val url = data?.getImgUrl()
            // A null item or a null or empty address clears the image, so a reused holder does not
            // keep showing the previous row's picture.
            if (url.isNullOrEmpty()) {
                imageView.setImageDrawable(null)
            } else {
                Glide.with(imageView).load(url).into(imageView)
            }
        }
    }
}
