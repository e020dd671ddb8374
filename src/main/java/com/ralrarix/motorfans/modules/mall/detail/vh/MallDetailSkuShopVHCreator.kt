/*
 * Inflates the store row and fills the logo and name from the bound VO's GoodDetailBean. A tap
 * anywhere on the row hands that VO to MallDetailSkuShopItemInteract.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import ext.loadImg
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the store row of a good: logo, name and the way in. */
class MallDetailSkuShopVHCreator(private val itemInteract: MallDetailSkuShopItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MallDetailSkuShopVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mall_detail_sku_shop, parent, false)
        return object : AbsViewHolder2<MallDetailSkuShopVO2>(view) {
            private val logo: ImageView = view.findViewById(R.id.iv_mall_shop_logo)
            private val name: TextView = view.findViewById(R.id.tv_mall_shop_name)

            override fun bindViews() {
            }

            override fun setData(data: MallDetailSkuShopVO2?) {
                // A null VO returns before any view is touched. A recycled view then keeps the
                // logo, the name and the click listener of the row it showed before.
                data ?: return
                logo.loadImg(data.goodBean.shopLogo)
                name.text = data.goodBean.shopName
                // The listener is replaced on every bind, so it reports the VO bound last.
                view.setOnClickListener { itemInteract?.onItemClick(data) }
            }
        }
    }
}
