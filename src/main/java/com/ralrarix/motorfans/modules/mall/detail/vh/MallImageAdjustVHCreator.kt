/*
 * Inflates a description picture and loads the VO's url into it. The holder keeps no state, and a
 * tap on it does nothing.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import ext.loadImg
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the description pictures (full width, height from the picture); the callers give no listener. */
class MallImageAdjustVHCreator(private val itemInteract: Any?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallImageAdjustVO2> {
        // The cast needs an ImageView as the root of this layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_image_adjust, parent, false) as ImageView
        return object : AbsViewHolder2<MallImageAdjustVO2>(view) {
            override fun bindViews() {
            }

            override fun setData(data: MallImageAdjustVO2?) {
                // loadImg gets a null url only when data is null; the VO's own url is non-null.
                view.loadImg(data?.url)
            }
        }
    }
}
