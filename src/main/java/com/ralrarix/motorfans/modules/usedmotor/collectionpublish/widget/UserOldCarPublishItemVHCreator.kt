package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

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

/**
 * A published used motorcycle of the seller's list: picture, title, price and place, its state,
 * and the actions its state allows (change price, refresh, sold, edit, back on the shelf, urge the
 * review, see the order, more).
 */
class UserOldCarPublishItemVHCreator(private val itemInteract: UserOldCarPublishItemItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_user_old_car_publish_item, parent, false), itemInteract)

    internal class Holder(itemView: View, private val itemInteract: UserOldCarPublishItemItemInteract?) :
        AbsViewHolder2<UserOldCarPublishItemVO2>(itemView) {
        var bound: UserOldCarPublishItemVO2? = null
            private set

        private val image: ImageView = itemView.findViewById(R.id.um_publish_image)
        private val title: TextView = itemView.findViewById(R.id.um_publish_title)
        private val price: TextView = itemView.findViewById(R.id.um_publish_price)
        private val place: TextView = itemView.findViewById(R.id.um_publish_place)
        private val state: TextView = itemView.findViewById(R.id.um_publish_state)
        private val refreshHint: TextView = itemView.findViewById(R.id.um_publish_refresh_hint)
        private val changePrice: TextView = itemView.findViewById(R.id.um_publish_change_price)
        private val refresh: TextView = itemView.findViewById(R.id.um_publish_refresh)
        private val sell: TextView = itemView.findViewById(R.id.um_publish_sell)
        private val edit: TextView = itemView.findViewById(R.id.um_publish_edit)
        private val onShelve: TextView = itemView.findViewById(R.id.um_publish_on_shelve)
        private val punch: TextView = itemView.findViewById(R.id.um_publish_punch)
        private val order: TextView = itemView.findViewById(R.id.um_publish_order)
        private val more: TextView = itemView.findViewById(R.id.um_publish_more)

        init {
            fun tap(view: View, action: (UserOldCarPublishItemItemInteract, UserOldCarPublishItemVO2) -> Unit) {
                view.setOnClickListener { bound?.let { vo -> itemInteract?.let { action(it, vo) } } }
            }
            tap(itemView) { i, vo -> i.onPublishItemClick(vo) }
            tap(changePrice) { i, vo -> i.onChangePriceClicked(vo) }
            tap(refresh) { i, vo -> i.onPublishRefreshClick(vo) }
            tap(sell) { i, vo -> i.onPublishSellClick(vo) }
            tap(edit) { i, vo -> i.onPublishEditClick(vo) }
            tap(onShelve) { i, vo -> i.onOnShelveClick(vo) }
            tap(punch) { i, vo -> i.onPunchClicked(vo) }
            tap(order) { i, vo -> i.onPublishLookOrderClick(vo) }
            tap(more) { i, vo -> i.onPublishMoreClick(vo) }
        }

        override fun setData(data: UserOldCarPublishItemVO2) {
            bound = data
            val entity = data.entity
            val context = itemView.context
            title.text = entity.title ?: ""
            price.text = data.money()?.let { context.getString(R.string.um_publish_price, it) } ?: ""
            place.text = listOfNotNull(entity.ownerCity?.takeIf { it.isNotEmpty() },
                entity.mileage?.let { context.getString(R.string.um_publish_mileage, it) }).joinToString("  ")
            Glide.with(image).load(entity.images?.firstOrNull()).into(image)

            val onSale = !data.hasSold && data.status == 1
            state.text = when {
                data.hasSold -> context.getString(R.string.um_publish_state_sold)
                data.status == 0 -> context.getString(R.string.um_publish_state_review)
                data.status == 2 -> context.getString(R.string.um_publish_state_rejected,
                    entity.statusReason ?: "")
                data.status == 3 -> context.getString(R.string.um_publish_state_off)
                else -> context.getString(R.string.um_publish_state_on_sale, entity.viewCnt)
            }
            val wait = data.refreshWaitMillis(System.currentTimeMillis())
            refreshHint.visibility = if (onSale && wait > 0) View.VISIBLE else View.GONE
            if (wait > 0) {
                val hours = (wait + HOUR_MILLIS - 1) / HOUR_MILLIS
                refreshHint.text = context.getString(R.string.um_publish_refresh_wait, hours)
            }
            changePrice.visibility = if (onSale) View.VISIBLE else View.GONE
            refresh.visibility = if (onSale) View.VISIBLE else View.GONE
            sell.visibility = if (onSale) View.VISIBLE else View.GONE
            edit.visibility = if (!data.hasSold) View.VISIBLE else View.GONE
            onShelve.visibility = if (!data.hasSold && data.status == 3) View.VISIBLE else View.GONE
            punch.visibility = if (!data.hasSold && data.status == 0) View.VISIBLE else View.GONE
            order.visibility = if (!data.orderNum().isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        companion object {
            private const val HOUR_MILLIS = 60L * 60 * 1000
        }
    }
}
