/*
 * Fills the second design's price row from the item's info, which is read afresh on each bind, so
 * a rebind after the chosen SKU changes shows the new prices. Taps on the subsidy, coupon, coupon
 * time and price hint go to the interact; with none, they do nothing.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Makes the second design's price row of a good. */
class DetailInfoBVHCreator(private val itemInteract: DetailInfoBItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<DetailInfoBVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_detail_info_b, parent, false)
        return object : AbsViewHolder2<DetailInfoBVO2>(view) {
            // These lookups run once when the holder is made and serve every later bind.
            private val price: TextView = view.findViewById(R.id.tv_mall_info_price)
            private val subsidy: TextView = view.findViewById(R.id.tv_mall_info_subsidy)
            private val couponRow: View = view.findViewById(R.id.ll_mall_info_coupon)
            private val coupon: TextView = view.findViewById(R.id.tv_mall_info_coupon)
            private val couponTime: TextView = view.findViewById(R.id.tv_mall_info_coupon_time)
            private val title: TextView = view.findViewById(R.id.tv_mall_info_title)
            private val remit: TextView = view.findViewById(R.id.tv_mall_info_remit)

            override fun bindViews() {
            }

            override fun setData(data: DetailInfoBVO2?) {
                // A null item leaves the views as the last bind set them.
                val info = data?.info ?: return
                price.text = info.strDiscountsPrice()
                subsidy.text = view.context.getString(R.string.mall_subsidy_rule) + " " + info.strHaloSubsidy()
                // Passes the chosen SKU, which is null while none is chosen, together with the
                // good.
                subsidy.setOnClickListener { itemInteract?.subsidyDialog(info.skuInfoEntity, info.goodBean) }
                // A hidden coupon row still gets its texts and listeners below.
                couponRow.visibility = if (info.isCouponStyle) View.VISIBLE else View.GONE
                // The coupon label and the coupon text are joined with no space, unlike the
                // subsidy text above.
                coupon.text = view.context.getString(R.string.mall_coupon) + info.strCouponInfo()
                coupon.setOnClickListener { itemInteract?.navigate2Coupon() }
                couponTime.text = info.couponStart2EndTimeInfo
                couponTime.setOnClickListener { itemInteract?.couponList() }
                title.text = info.spanTitleInfo()
                remit.text = info.hintPriceAfterCoupon()
                remit.setOnClickListener { itemInteract?.onRemitClick() }
            }
        }
    }
}
