package com.ralrarix.motorfans.modules.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.entity.mall.MallItemEntity

/**
 * A good's card in an essay (the goods pages of EssayMallCardPageAdapter), laid out as the mall's
 * good card: picture, store icon and name, the price paid in the end and, with isShowTips, the coupon.
 */
class EssayMallCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val view: View = LayoutInflater.from(context).inflate(R.layout.app_vh_mall_main_item, this, true)

    fun setData(item: MallItemEntity, isShowTips: Boolean = true) {
        val image: ImageView = view.findViewById(R.id.iv_mall_item_img)
        Glide.with(image).load(item.goodsImg).into(image)
        view.findViewById<ImageView>(R.id.iv_mall_item_source).setImageResource(MallItemEntity.getItemSourceIcon(item.sourceType))
        view.findViewById<TextView>(R.id.tv_mall_item_name).text = item.goodsName
        view.findViewById<TextView>(R.id.tv_mall_item_price).text = "¥" + item.strDiscountsPrice()
        val coupon: TextView = view.findViewById(R.id.tv_mall_item_coupon)
        coupon.visibility = if (isShowTips && item.intCouponAmount() > 0) View.VISIBLE else View.GONE
        coupon.text = "券¥${item.intCouponAmount()}"
    }
}
