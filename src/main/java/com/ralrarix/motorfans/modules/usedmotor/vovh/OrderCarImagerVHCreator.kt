/*
 * Builds the picture pager holder: a horizontal RecyclerView with a snap helper so each swipe
 * settles on one page, an inner adapter reading the holder's current image list, and a text
 * indicator. setData swaps the list and resets to the first page. Once scrolling stops, the scroll
 * listener finds the page fully in view, updates the indicator and reports the page to the
 * interact. current is the state shared by the scroll listener, setData and showIndicator.
 */
package com.ralrarix.motorfans.modules.usedmotor.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The pictures' pager: one picture a page (swiped one by one), "n/total" in the corner; a page
 * coming into view and a tap on a picture go to the interact.
 */
class OrderCarImagerVHCreator(private val itemInteract: OrderCarImagerItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_order_car_imager, parent, false))

    private inner class Holder(itemView: View) : AbsViewHolder2<OrderCarImagerVO2>(itemView) {
        private val pager: RecyclerView = itemView.findViewById(R.id.order_car_imager_rv)
        private val indicator: TextView = itemView.findViewById(R.id.order_car_imager_indicator)
        // Kept as a field because the scroll listener asks it for the fully visible position.
        private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        private var images: List<String> = emptyList()
        private var data: OrderCarImagerVO2? = null
        // Zero-based index of the page shown; the indicator adds one.
        private var current = 0

        init {
            pager.layoutManager = layoutManager
            // Snapping makes each swipe stop on a single full page, which lets
            // findFirstCompletelyVisibleItemPosition name that page.
            PagerSnapHelper().attachToRecyclerView(pager)
            pager.adapter = PicAdapter()
            pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the settled state counts, so a page is reported once per swipe rather
                    // than during the drag.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // -1 (no page fully visible) and a swipe that settles back on the same page
                    // are both ignored, so onPageSelected fires only on a real page change. The id
                    // passed is the bound item's, not the picture's.
                    if (position >= 0 && position != current) {
                        current = position
                        showIndicator()
                        data?.let { itemInteract?.onPageSelected(itemView.context, it.id) }
                    }
                }
            })
        }

        override fun bindViews() {}

        override fun setData(data: OrderCarImagerVO2) {
            this.data = data
            // The adapter reads images directly, so the list must be replaced before
            // notifyDataSetChanged. The reset to page 0 reports no page change.
            images = data.imgList
            current = 0
            pager.adapter?.notifyDataSetChanged()
            // Without this, a recycled holder would keep the previous item's scroll offset.
            pager.scrollToPosition(0)
            showIndicator()
        }

        private fun showIndicator() {
            // Page 2 of 5 reads "2/5". With no pictures the indicator is hidden, since it would
            // read "1/0".
            indicator.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
            indicator.text = "${current + 1}/${images.size}"
        }

        private inner class PicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                // Each page fills the pager, giving one picture per page.
                image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView as ImageView
                Glide.with(image).load(images[position]).into(image)
                // adapterPosition is read at tap time rather than captured at bind, so it follows
                // later changes to the list.
                image.setOnClickListener { itemInteract?.onSelectPic(holder.adapterPosition, images) }
            }

            override fun getItemCount(): Int = images.size
        }
    }
}
