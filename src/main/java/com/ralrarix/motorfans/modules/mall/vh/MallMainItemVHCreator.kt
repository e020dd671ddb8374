/*
 * Creates the holder for a shop goods card and fills it from a MallMainItemVO2 on each bind. Side
 * margins come from the bound item and top and bottom margins from this creator, all in dp
 * converted to pixels. Then the picture, source icon, name, final price and coupon are set, and a
 * tap on the card goes to the optional listener.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Makes the goods' cards: picture, store icon and name, the price paid in the end, the coupon.
 * [topMargin]/[bottomMargin] (dp) space the cards of a list apart; null keeps the layout's.
 */
class MallMainItemVHCreator(private val itemInteract: MallMainItemItemInteract?) : ViewHolderCreator() {
    /**
     * Stay null with the one-argument constructor, so the layout's own top and bottom margins are
     * left alone.
     */
    private var topMargin: Int? = null
    private var bottomMargin: Int? = null

    constructor(itemInteract: MallMainItemItemInteract?, topMargin: Int, bottomMargin: Int) : this(itemInteract) {
        this.topMargin = topMargin
        this.bottomMargin = bottomMargin
    }

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallMainItemVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_main_item, parent, false)
        return object : AbsViewHolder2<MallMainItemVO2>(view) {
            private val image: ImageView = view.findViewById(R.id.iv_mall_item_img)
            private val source: ImageView = view.findViewById(R.id.iv_mall_item_source)
            private val name: TextView = view.findViewById(R.id.tv_mall_item_name)
            private val price: TextView = view.findViewById(R.id.tv_mall_item_price)
            private val coupon: TextView = view.findViewById(R.id.tv_mall_item_coupon)

            override fun bindViews() {
            }

            override fun setData(data: MallMainItemVO2?) {
                data ?: return
                // dp values are multiplied by the screen density and truncated, e.g. 6 dp at
                // density 1.5 gives 9 px and 14 dp at 2.75 gives 38 px.
                val density = view.resources.displayMetrics.density
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.leftMargin = (data.leftMargin * density).toInt()
                    it.rightMargin = (data.rightMargin * density).toInt()
                    topMargin?.let { dp -> it.topMargin = (dp * density).toInt() }
                    bottomMargin?.let { dp -> it.bottomMargin = (dp * density).toInt() }
                    // Setting the params back is what makes the view lay out again with the new
                    // margins.
                    view.layoutParams = it
                }
                val item = data.item
                Glide.with(image).load(item.goodsImg).into(image)
                source.setImageResource(MallItemEntity.getItemSourceIcon(item.sourceType))
                name.text = item.goodsName
                price.text = "¥" + item.strDiscountsPrice()
                val couponAmount = item.intCouponAmount()
                // A coupon amount of zero or less hides the tag; its text is still set.
                coupon.visibility = if (couponAmount > 0) View.VISIBLE else View.GONE
                coupon.text = "券¥$couponAmount"
                // Set again on every bind so a recycled card reports the data it now shows.
                view.setOnClickListener { itemInteract?.onItemClick(data) }
            }
        }
    }
}
