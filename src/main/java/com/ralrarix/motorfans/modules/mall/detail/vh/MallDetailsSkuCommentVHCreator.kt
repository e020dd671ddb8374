/*
 * Inflates a comment row and builds its picture strip again on every bind. The text is cut to
 * COLLAPSED_LINES unless the VO is expanded. Each url becomes a new 80dp square ImageView with a
 * placeholder background, added to the LinearLayout. A tap on a picture reports its index, the
 * picture view and the VO; a tap on the row calls onItemClick.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.Utility
import ext.loadImg
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the comment rows: the text (a few lines unless expanded) over a row of its pictures. */
class MallDetailsSkuCommentVHCreator(private val itemInteract: MallDetailsSkuCommentItemInteract?) : ViewHolderCreator() {

    companion object {
        /**
         * The number of text lines shown when the VO is not expanded.
         */
        private const val COLLAPSED_LINES = 3
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailsSkuCommentVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_details_sku_comment, parent, false)
        return object : AbsViewHolder2<MallDetailsSkuCommentVO2>(view) {
            private val content: TextView = view.findViewById(R.id.tv_mall_comment_content)
            private val pictures: LinearLayout = view.findViewById(R.id.ll_mall_comment_pictures)

            override fun setData(data: MallDetailsSkuCommentVO2?) {
                // A null VO returns at once, so a recycled row keeps its earlier text and
                // pictures.
                data ?: return
                content.text = data.content
                // Int.MAX_VALUE lifts the line limit, so an expanded comment shows its whole text.
                content.maxLines = if (data.expanded) Int.MAX_VALUE else COLLAPSED_LINES
                // The pictures are made new on each bind. Without this clear, a recycled row would
                // add the new comment's pictures after the old ones.
                pictures.removeAllViews()
                val size = Utility.dip2px(view.context, 80f)
                data.urls.forEachIndexed { index, url ->
                    val picture = ImageView(view.context)
                    picture.scaleType = ImageView.ScaleType.CENTER_CROP
                    picture.setBackgroundResource(R.drawable.image_placeholder_day)
                    // Each picture is size by size with a 6dp end margin. Example: three urls make
                    // three 80dp squares, each followed by 6dp, 258dp in all.
                    pictures.addView(picture, LinearLayout.LayoutParams(size, size).apply { marginEnd = Utility.dip2px(view.context, 6f) })
                    picture.loadImg(url)
                    // index is taken from forEachIndexed for this picture, so each listener
                    // reports its own place in urls.
                    picture.setOnClickListener { itemInteract?.onSkuTipClick(index, picture, data) }
                }
                itemView.setOnClickListener { itemInteract?.onItemClick() }
            }
        }
    }
}
