/*
 * Fills the info row from the entity's brand, name, guide price and colour names. A tap on the
 * setting view goes to navigate2SettingActivity, whose default forwards to onParamsClick.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.View
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The basic information row; "参数配置" opens the configuration. */
class SaleDetailInfoVHCreator(private val itemInteract: SaleDetailInfoItemInteract?) :
    SaleRowVHCreator<SaleDetailInfoVO2>(R.layout.app_vh_sale_detail_info) {

    override fun bind(itemView: View, data: SaleDetailInfoVO2) {
        val context = itemView.context
        val entity = data.saleDetailEntity
        itemView.findViewById<TextView>(R.id.vh_sale_info_brand).text = entity.brandName ?: ""
        // The name prefers goodsCarName, then goodsName, then an empty string.
        itemView.findViewById<TextView>(R.id.vh_sale_info_name).text = entity.goodsCarName ?: entity.goodsName ?: ""
        itemView.findViewById<TextView>(R.id.vh_sale_info_price).text =
            if (entity.goodPrice.isNullOrEmpty()) context.getString(R.string.motor_detail_no_price)
            else context.getString(R.string.sale_car_price, entity.goodPrice)
        // Colours with a null name are dropped, and a null list gives an empty text; the names red
        // and black join as "red、black".
        val colors = entity.colorExps?.mapNotNull { it.name }.orEmpty()
        itemView.findViewById<TextView>(R.id.vh_sale_info_colors).text = colors.joinToString("、")
        itemView.findViewById<View>(R.id.vh_sale_info_setting).setOnClickListener { itemInteract?.navigate2SettingActivity() }
    }
}
