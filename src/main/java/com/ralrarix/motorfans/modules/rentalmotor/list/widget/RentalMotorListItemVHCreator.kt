/*
 * Builds the view holders for rental motorcycle rows in a list. createViewHolder inflates one row
 * layout, and each Holder looks up its four views once. setData stores the bound item, then fills
 * the title, shop line, price and picture. The click listener set in init reads that stored item,
 * so a tap always refers to the row's latest data.
 */
package com.ralrarix.motorfans.modules.rentalmotor.list.widget

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContext

/**
 * A rental motorcycle's row: its first picture, title, shop and distance, and its price a day; a
 * tap goes to the interact (tracked on bp).
 */
class RentalMotorListItemVHCreator(private val itemInteract: RentalMotorListItemItemInteract?,
                                   private val bp: BuryPointContext?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_rental_motor_list_item, parent, false))

    private inner class Holder(itemView: View) : AbsViewHolder2<RentalMotorListItemVO2>(itemView) {
        // The views are found once per holder, so each rebind only assigns values and never
        // searches the layout again.
        private val image: ImageView = itemView.findViewById(R.id.rental_item_image)
        private val title: TextView = itemView.findViewById(R.id.rental_item_title)
        private val shop: TextView = itemView.findViewById(R.id.rental_item_shop)
        private val price: TextView = itemView.findViewById(R.id.rental_item_price)
        // The last bound item; null until the first setData, so a tap before then does nothing.
        private var data: RentalMotorListItemVO2? = null

        init {
            itemView.setOnClickListener {
                data?.let {
                    // A null id is sent as "" so the event always carries item_id; with no bp the
                    // tap still reaches the interact.
                    bp?.track(BuryPoint.normal("rental_list_item_click"), Pair("item_id", it.rentalDetailEntity.id ?: ""))
                    itemInteract?.onItemClickListener(it)
                }
            }
        }

        override fun bindViews() {}

        override fun setData(data: RentalMotorListItemVO2) {
            this.data = data
            val entity = data.rentalDetailEntity
            title.text = entity.title ?: ""
            val shopInfo = entity.shopInfo
            val distance = shopInfo?.distance?.takeIf { it.isNotEmpty() }
            // Blank or null parts are dropped before the join, e.g. name "A" and distance "2" give
            // "A", two spaces, then the distance text; with neither the line is empty.
            shop.text = listOfNotNull(shopInfo?.shopName?.takeIf { it.isNotEmpty() },
                distance?.let { itemView.context.getString(R.string.rental_item_distance, it) }).joinToString("  ")
            // Without a price the text is set to "", so a recycled row never keeps the previous
            // motorcycle's price.
            price.text = entity.price?.let { itemView.context.getString(R.string.rental_item_price, it) } ?: ""
            val first = entity.images?.firstOrNull()
            // The load runs even with no picture, so this request replaces whatever the recycled
            // view was loading before.
            Glide.with(image).load(first).into(image)
        }
    }
}
