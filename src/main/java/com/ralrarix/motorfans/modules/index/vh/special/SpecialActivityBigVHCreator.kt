/*
 * Builds the view holder for a big special-activity card. It inflates the card layout, shows the
 * bound item's title and picture, and reports taps to the optional listener with the item and its
 * adapter position. setData stores the item, so the one click listener, set at creation, always
 * reads the item bound last.
 */
package com.ralrarix.motorfans.modules.index.vh.special

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the big special activity card: picture, title, tap to open. */
class SpecialActivityBigVHCreator(private val itemInteract: SpecialActivityBigItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SpecialActivityBigVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_special_activity_big, parent, false)
        return object : AbsViewHolder2<SpecialActivityBigVO2>(view) {
            private val imageView: ImageView = view.findViewById<ImageView>(R.id.special_activity_img)!!
            private val titleView: TextView = view.findViewById<TextView>(R.id.special_activity_title)!!
            private var data: SpecialActivityBigVO2? = null

            init {
                view.setOnClickListener(View.OnClickListener {
                    // Taps before the first setData are ignored, since no item is stored yet.
                    val vo = data ?: return@OnClickListener
                    itemInteract?.onItemClick(vo, adapterPosition)
                })
            }

            override fun setData(data: SpecialActivityBigVO2) {
                this.data = data
                titleView.text = data.title
                // A null or empty title hides the title view, so the picture stands alone.
                titleView.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                Glide.with(imageView).load(data.img).into(imageView)
            }
        }
    }
}
