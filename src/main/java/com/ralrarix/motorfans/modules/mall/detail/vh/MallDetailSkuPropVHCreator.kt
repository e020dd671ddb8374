/*
 * Inflates the service row and binds a MallDetailSkuPropVO2 to it: the service text, the store
 * name and three tap targets, each handed to the MallDetailSkuPropItemInteract given to the
 * creator. The holder keeps no state of its own. Each setData call sets the text, the visibility
 * and every listener again, so a recycled view keeps nothing from the row it showed before.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the row of the store's services, with the link to how the subsidy reaches the wallet. */
class MallDetailSkuPropVHCreator(private val itemInteract: MallDetailSkuPropItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailSkuPropVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_sku_prop, parent, false)
        return object : AbsViewHolder2<MallDetailSkuPropVO2>(view) {
            private val service: TextView = view.findViewById(R.id.tv_mall_detail_service)
            private val energy: TextView = view.findViewById(R.id.tv_mall_detail_energy)
            private val shop: TextView = view.findViewById(R.id.tv_mall_detail_shop)

            override fun bindViews() {
            }

            override fun setData(data: MallDetailSkuPropVO2?) {
                service.text = data?.serviceInfo
                // With no data bound, a tap does nothing. With data, it goes to onItemClick(data),
                // whose default passes on to the no-argument onItemClick.
                service.setOnClickListener { data?.let { itemInteract?.onItemClick(it) } }
                shop.text = data?.goodBean?.shopName
                // isNullOrBlank covers a null VO, a null bean, a null name and a name of only
                // spaces, so the store view shows only when there is readable text.
                shop.visibility = if (data?.goodBean?.shopName.isNullOrBlank()) View.GONE else View.VISIBLE
                shop.setOnClickListener { data?.let { itemInteract?.shopClick(it) } }
                // The energy link needs no row data, so it still works when setData gets null.
                energy.setOnClickListener { itemInteract?.navigate2Energy() }
            }
        }
    }
}
